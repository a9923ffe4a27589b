/*
 * Tests LittleBanner, which AppActivity already loads at start from AdConfig.littleBannerId. A
 * show fills flContainer, and a click sends window.JumpAd() to the bridge. hideAd empties the
 * container and drops a load still pending. A refresh after 30 seconds keeps a single banner, and
 * an empty id shows nothing.
 */
package com.cocos.game.ad;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cocos.game.AppActivity;
import com.cocos.game.R;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LittleBannerTest {

    @Test
    public void showPutsTheBannerInItsContainerAClickJumpsAndHideEmptiesItAndDropsALateLoad() {
        FrameLayout container = startAndShow("L1");
        assertEquals(1, container.getChildCount());
        assertEquals("UnifiedVivoBannerAd L1", ((TextView) container.getChildAt(0)).getText().toString());

        // The bridge stub logs scripts instead of running them, so the last entry under its tag is
        // the script the click sent.
        container.getChildAt(0).performClick();
        List<ShadowLog.LogItem> scripts = ShadowLog.getLogsForTag("CocosJavascriptJavaBridge");
        assertEquals("window.JumpAd()", scripts.get(scripts.size() - 1).msg);

        LittleBanner.hideAd();
        assertEquals(0, container.getChildCount());
        // hideAd follows showAd before the looper runs the posted load. The container must still
        // be empty after idling, so the late ready is dropped.
        LittleBanner.showAd();
        LittleBanner.hideAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void aRefreshReplacesTheBannerAndASecondShowStopsTheFirstAd() {
        FrameLayout container = startAndShow("L1");
        LittleBanner.showAd();
        shadowOf(Looper.getMainLooper()).idle();
        int readies = ShadowLog.getLogsForTag("SDKInit").size();
        // The test expects exactly one more "SDKInit" entry after 30 seconds after two shows, not
        // one per ad, and still a single child, so the refresh replaces the banner rather than
        // adding one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(readies + 1, ShadowLog.getLogsForTag("SDKInit").size());
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void anEmptyPositionIdShowsNothing() {
        FrameLayout container = startAndShow("");
        assertEquals(0, container.getChildCount());
        // The stub fails an empty id with "empty position id", and the test expects a single entry
        // under the "onAdFailed" tag.
        assertEquals(1, ShadowLog.getLogsForTag("onAdFailed").size());
    }

    /** Starts the app with the given little banner id, as the start does, and shows the banner. */
    private static FrameLayout startAndShow(String littleBannerId) {
        AdConfig.littleBannerId = littleBannerId;
        Activity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        LittleBanner.showAd();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.flContainer);
    }
}

/*
 * Walks NativeAd through NativeId and NativeId2 with lastBtnClose and showBtnRandom both 1. It
 * checks that shows take the two ids in turn and that the close button is hidden on the first show
 * and shown on the second. It also checks that the full-height overlay and the window.showAdView()
 * and window.hideAdView() scripts follow show, close and hide.
 */
package com.cocos.game.ad;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cocos.game.AppActivity;
import com.cocos.game.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class NativeAdTest {

    @Test
    public void showsThePositionsInTurnWithTheCloseButtonByCountAndChanceAndHidesOnCloseOrHide() {
        Activity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        AdConfig.NativeId = "N1";
        AdConfig.NativeId2 = "N2";
        // With both settings at 1, the test expects the close button hidden on the first show and
        // visible on the second.
        AdConfig.lastBtnClose = 1;
        AdConfig.showBtnRandom = 1;

        NativeAd.showAd();
        shadowOf(Looper.getMainLooper()).idle();
        FrameLayout container = activity.findViewById(R.id.native_container);
        View overlay = (View) container.getParent();
        View close = activity.findViewById(R.id.native_close);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, overlay.getLayoutParams().height);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals("UnifiedVivoNativeExpressAd N1", ((TextView) container.getChildAt(0)).getText().toString());
        assertEquals(View.INVISIBLE, close.getVisibility());
        assertEquals("window.showAdView()", lastScript());

        // The native stub never calls onAdClose itself, so the test calls it with a null view. The
        // overlay must still hide and window.hideAdView() must be sent.
        NativeAd.ins().onAdClose(null);
        assertEquals(View.INVISIBLE, overlay.getVisibility());
        assertEquals("window.hideAdView()", lastScript());

        NativeAd.showAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals("UnifiedVivoNativeExpressAd N2", ((TextView) container.getChildAt(0)).getText().toString());
        assertEquals(View.VISIBLE, close.getVisibility());

        NativeAd.hideAd();
        assertEquals(View.INVISIBLE, overlay.getVisibility());

        // After the SDK's close a new ad is built: with an empty id it fails and nothing shows.
        NativeAd.ins().onAdClose(null);
        // The third show takes its turn on NativeId, now empty: the stub fails the load and the
        // overlay stays hidden.
        AdConfig.NativeId = "";
        NativeAd.showAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, overlay.getVisibility());

        // The fourth show moves on to NativeId2, so the failed turn does not stall the
        // alternation. N3 shows that a new ad was built from the current id.
        AdConfig.NativeId2 = "N3";
        NativeAd.showAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals("UnifiedVivoNativeExpressAd N3", ((TextView) container.getChildAt(0)).getText().toString());
    }

    /**
     * The bridge stub logs each script, so the last entry is the last script sent to the game.
     */
    private static String lastScript() {
        List<ShadowLog.LogItem> scripts = ShadowLog.getLogsForTag("CocosJavascriptJavaBridge");
        return scripts.get(scripts.size() - 1).msg;
    }
}

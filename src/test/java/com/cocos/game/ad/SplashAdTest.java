/*
 * Checks SplashAd against the splash stub. A shown splash fills its container until the stub's
 * onAdTimeOver fires after DISPLAY_MILLIS. Bidding against the stub's static price decides whether
 * the splash shows and which notice is sent, and an empty id logs the failure under "SplashAd".
 */
package com.cocos.game.ad;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cocos.game.AppActivity;
import com.cocos.game.R;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {

    /**
     * Sets the id before starting, since AppActivity's onCreate builds and loads the splash from
     * AdConfig.SplashAdId. Idling lets the stub's posted load answer.
     */
    private FrameLayout startAndShow(String positionId) {
        AdConfig.SplashAdId = positionId;
        Activity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        SplashAd.showAd();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.splash_ad_container);
    }

    @Test
    public void showShowsTheSplashUntilItsTimeIsOver() {
        FrameLayout container = startAndShow("S1");
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals("UnifiedVivoSplashAd S1", ((TextView) container.getChildAt(0)).getText().toString());

        // Advancing the clock by DISPLAY_MILLIS (5000 ms) runs the stub's delayed onAdTimeOver,
        // after which the container must be empty and GONE.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(UnifiedVivoSplashAd.DISPLAY_MILLIS));
        assertEquals(0, container.getChildCount());
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test
    public void biddingWinsAtMostTwoAndShowsAndLosesBelowOne() {
        FrameLayout container = startAndShow("S2");
        // Emptying the container lets each handlerBidding call's effect be counted from zero.
        container.removeAllViews();

        UnifiedVivoSplashAd.setPrice(0);
        SplashAd.handlerBidding();
        assertEquals(0, container.getChildCount());
        UnifiedVivoSplashAd.setPrice(5);
        SplashAd.handlerBidding();
        assertEquals(1, container.getChildCount());
        UnifiedVivoSplashAd.setPrice(1);
        SplashAd.handlerBidding();

        // Price 0 brings a loss notice (1, 1) and no view, price 5 a win at 2 and the splash, and
        // price 1 a win at 1, so wins are capped at 2 and prices below 1 lose.
        List<ShadowLog.LogItem> notices = ShadowLog.getLogsForTag("UnifiedVivoSplashAd");
        assertEquals(3, notices.size());
        assertEquals("loss notice: 1, 1", notices.get(0).msg);
        assertEquals("win notice: 2", notices.get(1).msg);
        assertEquals("win notice: 1", notices.get(2).msg);
    }

    @Test
    public void anEmptyPositionIdLogsTheFailure() {
        FrameLayout container = startAndShow("");
        assertEquals(0, container.getChildCount());
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("SplashAd");
        assertEquals("onAdFailed=empty position id", logs.get(logs.size() - 1).msg);
    }
}

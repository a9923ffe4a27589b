/*
 * Drives BannerAd's static showAd and hideAd, and the SDK close callback, against the banner stub.
 * It checks that the banner sits in a bottom-gravity container and that each show after a hide or
 * a close loads the id then in AdConfig.
 */
package com.cocos.game.ad;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cocos.game.AppActivity;
import com.cocos.game.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerAdTest {

    @Test
    public void showPutsTheBannerAtTheBottomAndHideCloseOrFailureMakeTheNextShowBuildANewAd() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        show("B1");
        FrameLayout container = activity.findViewById(R.id.banner_container);
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity);
        assertEquals(1, container.getChildCount());
        assertShown(container, "B1");

        BannerAd.hideAd();
        assertEquals(View.INVISIBLE, container.getVisibility());
        show("B2");
        assertShown(container, "B2");

        // After the SDK's close a new ad is built: with an empty id it fails and nothing shows.
        BannerAd.ins().onAdClose();
        assertEquals(View.INVISIBLE, container.getVisibility());
        // An empty id makes the stub post onFailed, so no placeholder arrives and the container
        // stays invisible.
        show("");
        assertEquals(View.INVISIBLE, container.getVisibility());

        // A later show with a valid id still loads, so the failure above does not stop the banner
        // from showing again.
        show("B3");
        assertShown(container, "B3");
    }

    /**
     * Sets the id before showAd and then idles, since the stub delivers onAdReady or onFailed only
     * in a posted task.
     */
    private static void show(String bannerId) {
        AdConfig.bannerId = bannerId;
        BannerAd.showAd();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertShown(FrameLayout container, String bannerId) {
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals("UnifiedVivoBannerAd " + bannerId, ((TextView) container.getChildAt(0)).getText().toString());
    }
}

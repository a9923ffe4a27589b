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
        AdConfig.bannerId = "B1";
        BannerAd.showAd();
        shadowOf(Looper.getMainLooper()).idle();
        FrameLayout container = activity.findViewById(R.id.banner_container);
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, container.getChildCount());
        assertEquals("UnifiedVivoBannerAd B1", ((TextView) container.getChildAt(0)).getText().toString());

        BannerAd.hideAd();
        assertEquals(View.INVISIBLE, container.getVisibility());
        AdConfig.bannerId = "B2";
        BannerAd.showAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals("UnifiedVivoBannerAd B2", ((TextView) container.getChildAt(0)).getText().toString());

        // After the SDK's close a new ad is built: with an empty id it fails and nothing shows.
        BannerAd.ins().onAdClose();
        assertEquals(View.INVISIBLE, container.getVisibility());
        AdConfig.bannerId = "";
        BannerAd.showAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, container.getVisibility());

        AdConfig.bannerId = "B3";
        BannerAd.showAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals("UnifiedVivoBannerAd B3", ((TextView) container.getChildAt(0)).getText().toString());
    }
}

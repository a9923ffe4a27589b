/*
 * Checks that InterstitialAd.showAd loads and shows the stub's dialog, and that after the dialog
 * is dismissed or hideAd is called, the next show builds an ad from the id then in AdConfig.
 */
package com.cocos.game.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cocos.game.AppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdTest {

    @Test
    public void showLoadsAndShowsAndCloseFailureOrHideMakeTheNextShowBuildANewAd() {
        Robolectric.buildActivity(AppActivity.class).setup();
        AdConfig.InterstitialId = "I1";
        Dialog shown = showAndGetDialog("UnifiedVivoInterstitialAd I1");

        // Closing the ad drops it: the next show builds a new one, which fails on an empty id.
        shown.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        AdConfig.InterstitialId = "";
        InterstitialAd.showAd();
        shadowOf(Looper.getMainLooper()).idle();
        // An empty id makes the stub fail, so no new dialog is created and the latest dialog is
        // still the dismissed one.
        assertSame(shown, ShadowDialog.getLatestDialog());

        AdConfig.InterstitialId = "I2";
        showAndGetDialog("UnifiedVivoInterstitialAd I2");
        // After hideAd the next show must use I3, which the new dialog's placeholder text proves.
        InterstitialAd.hideAd();
        AdConfig.InterstitialId = "I3";
        showAndGetDialog("UnifiedVivoInterstitialAd I3");
    }

    /**
     * Idling lets the posted load answer. The placeholder, set as the dialog's content view, is
     * the first child of android.R.id.content.
     */
    private static Dialog showAndGetDialog(String placeholder) {
        InterstitialAd.showAd();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ViewGroup content = dialog.findViewById(android.R.id.content);
        assertEquals(placeholder, ((TextView) content.getChildAt(0)).getText().toString());
        return dialog;
    }
}

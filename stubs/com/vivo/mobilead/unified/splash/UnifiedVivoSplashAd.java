package com.vivo.mobilead.unified.splash;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.BaseAd;
import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * Stand-in for the vivo ad SDK's splash: an orange placeholder that ends itself with
 * onAdTimeOver() after DISPLAY_MILLIS. Its bid price is 0 unless setPrice() sets another; the win
 * and loss notices are logged.
 */
public class UnifiedVivoSplashAd extends BaseAd {
    public static final long DISPLAY_MILLIS = 5000;
    private static final String TAG = "UnifiedVivoSplashAd";
    private static int price;
    private final UnifiedVivoSplashAdListener listener;

    public UnifiedVivoSplashAd(Activity activity, UnifiedVivoSplashAdListener listener, AdParams adParams) {
        super(activity, adParams);
        this.listener = listener;
    }

    /** The price that the splash ads bid; only a test or the example sets it. */
    public static void setPrice(int bid) {
        price = bid;
    }

    public int getPrice() {
        return price;
    }

    public void sendWinNotification(int winPrice) {
        Log.i(TAG, "win notice: " + winPrice);
    }

    public void sendLossNotification(int reason, int winPrice) {
        Log.i(TAG, "loss notice: " + reason + ", " + winPrice);
    }

    @Override
    protected void onReady() {
        listener.onAdReady(placeholder(new TextView(activity), Color.rgb(230, 81, 0), v -> listener.onAdClick()));
        handler.postDelayed(listener::onAdTimeOver, DISPLAY_MILLIS);
    }

    @Override
    protected void onFailed(VivoAdError error) {
        listener.onAdFailed(error);
    }
}

package com.vivo.mobilead.unified.splash;

import android.view.View;

import com.vivo.mobilead.unified.base.VivoAdError;

/** Stand-in for the vivo ad SDK's splash callbacks. */
public interface UnifiedVivoSplashAdListener {
    void onAdReady(View adView);

    void onAdShow();

    void onAdSkip();

    void onAdFailed(VivoAdError error);

    void onAdClick();

    void onAdTimeOver();
}

package com.vivo.mobilead.unified.banner;

import android.view.View;

import com.vivo.mobilead.unified.base.VivoAdError;

/** Stand-in for the vivo ad SDK's banner callbacks. */
public interface UnifiedVivoBannerAdListener {
    void onAdReady(View adView);

    void onAdShow();

    void onAdClose();

    void onAdClick();

    void onAdFailed(VivoAdError error);
}

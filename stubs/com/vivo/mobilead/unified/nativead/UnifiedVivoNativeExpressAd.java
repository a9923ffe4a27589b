/*
 * Each ready hands the listener a purple VivoNativeExpressView placeholder whose click reports
 * that same view.
 */
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;
import android.graphics.Color;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.BaseAd;
import com.vivo.mobilead.unified.base.VivoAdError;

/** Stand-in for the vivo ad SDK's native express ad: a purple placeholder view. */
public class UnifiedVivoNativeExpressAd extends BaseAd {
    private final UnifiedVivoNativeExpressAdListener listener;

    public UnifiedVivoNativeExpressAd(Activity activity, AdParams adParams, UnifiedVivoNativeExpressAdListener listener) {
        super(activity, adParams);
        this.listener = listener;
    }

    @Override
    protected void onReady() {
        VivoNativeExpressView adView = new VivoNativeExpressView(activity);
        listener.onAdReady(placeholder(adView, Color.rgb(106, 27, 154), v -> listener.onAdClick(adView)));
    }

    @Override
    protected void onFailed(VivoAdError error) {
        listener.onAdFailed(error);
    }
}

/*
 * Each ready hands the listener a blue clickable placeholder and schedules a reload after any
 * positive refresh interval.
 */
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.graphics.Color;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.BaseAd;
import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * Stand-in for the vivo ad SDK's banner: a blue placeholder, loaded again after each refresh
 * interval that the parameters set.
 */
public class UnifiedVivoBannerAd extends BaseAd {
    private final UnifiedVivoBannerAdListener listener;

    public UnifiedVivoBannerAd(Activity activity, AdParams adParams, UnifiedVivoBannerAdListener listener) {
        super(activity, adParams);
        this.listener = listener;
    }

    @Override
    protected void onReady() {
        listener.onAdReady(placeholder(new TextView(activity), Color.rgb(21, 101, 192), v -> listener.onAdClick()));
        if (adParams.getRefreshIntervalSeconds() > 0) {
            handler.postDelayed(this::loadAd, adParams.getRefreshIntervalSeconds() * 1000L);
        }
    }

    @Override
    protected void onFailed(VivoAdError error) {
        listener.onAdFailed(error);
    }
}

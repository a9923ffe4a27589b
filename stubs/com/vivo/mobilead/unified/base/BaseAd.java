package com.vivo.mobilead.unified.base;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the vivo ad SDK (served by no registry here, and an ad service): what its ads share.
 * A load answers on the main thread after loadAd() returns, as a network load would: an empty
 * position id fails, any other is ready with a plain placeholder naming the ad and its position id.
 * A new load replaces what is pending; destroy() stops it, and a destroyed ad loads no more.
 */
public abstract class BaseAd {
    protected final Activity activity;
    protected final AdParams adParams;
    protected final Handler handler = new Handler(Looper.getMainLooper());
    private boolean destroyed;

    protected BaseAd(Activity activity, AdParams adParams) {
        this.activity = activity;
        this.adParams = adParams;
    }

    public void loadAd() {
        if (destroyed) {
            return;
        }
        handler.removeCallbacksAndMessages(null);
        handler.post(() -> {
            if (TextUtils.isEmpty(adParams.getPositionId())) {
                onFailed(new VivoAdError("empty position id"));
            } else {
                onReady();
            }
        });
    }

    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }

    /** Gives the placeholder its text, a solid colour of its own and the ad's click. */
    protected <T extends TextView> T placeholder(T view, int color, View.OnClickListener onClick) {
        view.setText(getClass().getSimpleName() + " " + adParams.getPositionId());
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setMinHeight(120);
        view.setOnClickListener(onClick);
        return view;
    }

    protected abstract void onReady();

    protected abstract void onFailed(VivoAdError error);
}

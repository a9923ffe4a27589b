/*
 * Shows a full-screen splash ad over the activity and removes it when the ad is skipped or its
 * time runs out, using static state. InitAd sets the position id. loadAd stores the activity and,
 * on the UI thread, adds the splash_layout container and builds the parameters. showAd then
 * replaces any earlier ad object and starts a load. When the ad is ready, onAdReady stores the
 * view and showSplashAd puts it in the container; onAdSkip and onAdTimeOver detach it and hide the
 * container. handlerBidding reports a win or a loss for the loaded ad based on its price.
 */
package com.cocos.game.ad;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cocos.game.R;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;

public class SplashAd {
    private static final String TAG = "SplashAd";

    public static Activity activity;
    private static AdParams adParams;
    private static String posId;
    private static FrameLayout flContainer;
    private static UnifiedVivoSplashAd vivoSplashAd;
    private static boolean inHide;

    private static View adView;

    private static UnifiedVivoSplashAdListener splashAdListener = new UnifiedVivoSplashAdListener() {
        @Override
        public void onAdReady(View adNew) {
            Log.d(TAG, "onAdReady");
            // The view is shown as soon as it is ready; a later handlerBidding call to
            // showSplashAd clears the container and adds the same view again.
            adView = adNew;
            showSplashAd();
        }

        @Override
        public void onAdShow() {
            Log.d(TAG, "onAdShow");
        }

        @Override
        public void onAdSkip() {
            Log.d(TAG, "onAdSkip");
            // Once the first end callback has nulled adView, a second skip or time-over does
            // nothing.
            if(adView != null) {
                adView.setVisibility(View.GONE);
                flContainer.removeView(adView);
                // Hiding the container undoes the VISIBLE set in showSplashAd.
                flContainer.setVisibility(View.GONE);

                adView = null;
            }
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.d(TAG, "onAdFailed=" + vivoAdError.getMsg());
        }


        @Override
        public void onAdClick() {
            Log.d(TAG, "onAdClick");
        }

        @Override
        public void onAdTimeOver() {
            Log.d(TAG, "onAdTimeOver");
            if(adView != null) {
                adView.setVisibility(View.GONE);
                flContainer.removeView(adView);
                flContainer.setVisibility(View.GONE);

                adView = null;
            }
        }
    };

    /**
     * Writes the static posId, which initAdParams reads when the loadAd runnable runs.
     */
    public void InitAd(String adID) {
        posId = adID;
    }

    protected static void initAdParams() {
        AdParams.Builder builder = new AdParams.Builder(posId);
        // 设置拉取广告超时时间
        builder.setFetchTimeout(5000);
        // 设置开屏方向
        builder.setSplashOrientation(1);
        adParams = builder.build();
    }

    public void loadAd(Activity cocosActivity){
        activity = cocosActivity;
        if (vivoSplashAd != null) {
            vivoSplashAd.destroy();
        }
        // The layout and params are built later on the UI thread, so showAd works only after this
        // runnable has run.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                View flLayout = activity.getLayoutInflater().inflate(R.layout.splash_layout, null);
                flContainer = flLayout.findViewById(R.id.splash_ad_container);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
                activity.addContentView(flLayout, params);
                initAdParams();
            }
        });

    }

    public static void showAd() {
        // Built before clearing the container; the old vivoSplashAd is destroyed first.
        if (vivoSplashAd != null) {
            vivoSplashAd.destroy();
        }
        vivoSplashAd = new UnifiedVivoSplashAd(activity, splashAdListener, adParams);
        // Clearing removes any view left by an earlier ad before the new one loads.
        flContainer.removeAllViews();
        vivoSplashAd.loadAd();

    }

    public static void showSplashAd() {
        if (adView != null) {
            // The container is made visible again because skip or time-over set it to GONE.
            flContainer.setVisibility(View.VISIBLE);
            flContainer.removeAllViews();
            flContainer.addView(adView);
        }

    }

    public static void handlerBidding() {
        // Does nothing until showAd has created an ad object.
        if (vivoSplashAd != null) {
            Log.d(TAG, "vivo ad price:" + vivoSplashAd.getPrice());
            // ecpm小于1的不要
            if (vivoSplashAd.getPrice() >= 1) {
                /**
                 * 通知竞胜方 win_price <= 2 且不超过其出价
                 */
                int win_price = 2;
                // With a price of 5 the win notice carries 2; with a price of 1 it carries 1, so
                // the value never exceeds the price.
                if (win_price > vivoSplashAd.getPrice()) {
                    win_price = vivoSplashAd.getPrice();
                }
                vivoSplashAd.sendWinNotification(win_price);
                /**
                 * 开屏广告展示逻辑
                 */
                showSplashAd();
            } else {
                // Below the threshold a loss is reported, and this method shows nothing.
                vivoSplashAd.sendLossNotification(1, 1);
            }
        }
    }
}

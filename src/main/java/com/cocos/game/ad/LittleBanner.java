/*
 * Keeps a small banner docked at the bottom of the activity, using static state shared by all
 * callers. loadAd must run first: it stores the activity and, on the UI thread, adds the
 * little_banner_layout container and builds the ad parameters from posId, so InitAd must have set
 * the id before that runnable runs. showAd builds a fresh ad object each time. The listener puts
 * each ready view into the container unless hideAd has set inHide in the meantime. A click on the
 * banner calls window.JumpAd() in the game's JavaScript.
 */
package com.cocos.game.ad;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cocos.game.R;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class LittleBanner {

    private static Activity activity;
    private static AdParams adParams;
    private static String posId;
    private static FrameLayout flContainer;
    private static UnifiedVivoBannerAd vivoBannerAd;
    /**
     * Set by hideAd and cleared by showAd; a banner that becomes ready while this is set is
     * dropped instead of shown.
     */
    private static boolean inHide;
    private static View adView;

    private static UnifiedVivoBannerAdListener bannerAdListener = new UnifiedVivoBannerAdListener() {
        @Override
        public void onAdReady(View adNew) {
            // Returning here keeps a load that finishes after hideAd from putting the banner back
            // on screen.
            if (inHide) {
                return;
            }

            Log.d("SDKInit", "onAdReady");
            adView = adNew;
            // Each 30-second refresh replaces the view, so the container holds one banner.
            flContainer.removeAllViews();
            flContainer.addView(adView);
        }

        @Override
        public void onAdShow() {
            Log.d("Banner", "onAdShow");
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.d("onAdFailed",vivoAdError.toString() );
        }

        @Override
        public void onAdClick() {
            Log.d("Banner", "onAdClick");

            AdConfig.mCocosActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // This runs on the UI thread of AdConfig.mCocosActivity, so that field must be
                    // set even though this class otherwise uses its own activity.
                    CocosJavascriptJavaBridge.evalString("window.JumpAd()");
                }
            });

        }

        @Override
        public void onAdClose() {
            Log.d("Banner", "onAdClose");

        }
    };

    /**
     * Writes the static posId, so the last id set by any instance is the one used when
     * initAdParams next runs.
     */
    public void InitAd(String adID) {
        posId = adID;
    }

    protected static void initAdParams() {
        AdParams.Builder builder = new AdParams.Builder(posId);
        // Asks for a 30-second refresh interval; these params are built once and reused by every
        // showAd.
        builder.setRefreshIntervalSeconds(30);
        adParams = builder.build();
    }

    public static void showAd() {
        inHide = false;
        // Clearing before the new load takes the previous banner off screen at once.
        flContainer.removeAllViews();
        // A new ad object is built on every showAd; the earlier one is destroyed so its refresh stops.
        if (vivoBannerAd != null) {
            vivoBannerAd.destroy();
        }
        vivoBannerAd = new UnifiedVivoBannerAd(activity, adParams, bannerAdListener);
        vivoBannerAd.loadAd();
    }

    public void loadAd(Activity cocosActivity){
        activity = cocosActivity;
        // Stops any ad left from an earlier call before the layout is built.
        if (vivoBannerAd != null) {
            vivoBannerAd.destroy();
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                View flLayout = activity.getLayoutInflater().inflate(R.layout.little_banner_layout, null);
                flContainer = flLayout.findViewById(R.id.flContainer);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
                // Each loadAd call adds another container to the content view, and flContainer
                // then points to the newest one.
                activity.addContentView(flLayout, params);
                initAdParams();
            }
        });

    }

    public static void hideAd() {
        // The ad object is kept alive; only this flag makes onAdReady ignore what it delivers
        // until showAd clears it.
        inHide = true;


        flContainer.removeAllViews();
    }

}

/*
 * Loads and shows a full-screen interstitial ad when the game asks for one. showAd posts to the UI
 * thread of AdConfig.mCocosActivity and reloads the held ad object or creates a new one. When the
 * SDK reports onAdReady, onShowInterstitialAd displays the ad at once. Closing or failing drops
 * the reference through hideAd, so the next show builds a new ad with the current InterstitialId.
 */
package com.cocos.game.ad;

import android.util.Log;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

public class InterstitialAd implements UnifiedVivoInterstitialAdListener {


    private UnifiedVivoInterstitialAd mAd;

    private static volatile InterstitialAd instance;
    public static InterstitialAd ins() {
        if(instance==null) {
            synchronized (InterstitialAd.class) {
                if(instance==null) {
                    instance=new InterstitialAd();
                }
            }
        }
        return instance;
    }

    /**
     * Only clears the reference; it neither destroys the ad object nor closes an ad already on
     * screen.
     */
    public static void hideAd() {
        if (ins().mAd != null) {
            ins().mAd = null;
        }
    }

    public static void showAd() {
        // 广告展示
        AdConfig.mCocosActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("showAd","InterstitialAd" + ins().mAd);
                // A held ad is reloaded rather than rebuilt; mAd is non-null only between
                // createInterstitialAd and the next hideAd, which both close and failure call.
                if(ins().mAd != null){
                    ins().mAd.loadAd();
                }else{
                    ins().createInterstitialAd();
                }

            }
        });
    }


    public void createInterstitialAd(){
        System.out.println("创建插屏广告");
        AdParams.Builder builder = new AdParams.Builder(AdConfig.InterstitialId);
        AdParams adParams = builder.build();
        // Passing this as the listener routes the SDK callbacks to the methods below.
        mAd = new UnifiedVivoInterstitialAd(AdConfig.mCocosActivity, adParams, this);
        mAd.loadAd();
    }

    @Override
    public void onAdReady() {
        System.out.println("========Java Interstitial广告加载成功=======");
        // Display follows a successful load at once; there is no separate preloading step.
        onShowInterstitialAd();
    }

    @Override
    public void onAdShow() {
        System.out.println("========Java Interstitial广告显示=======");
    }

    @Override
    public void onAdClose() {
        hideAd();
        System.out.println("========Java Interstitial广告关闭=======");

    }

    @Override
    public void onAdFailed(VivoAdError error) {
        hideAd();
        System.out.println("========Java Interstitial广告加载失败=======" + error);

    }

    @Override
    public void onAdClick() {
        System.out.println("========Java Interstitial广告点击时=======");

    }


    void onShowInterstitialAd(){
        Log.e("showAd","InterstitialAd");
        // The null check skips display when hideAd ran between the load and the ready callback.
        if( ins().mAd != null){
            ins().mAd.showAd();
        }
    }
}

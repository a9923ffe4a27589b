/*
 * Shows a native express ad centred over the game and tells the game's JavaScript when it appears
 * and goes away. showAd reloads the held ad object or creates one, alternating between two
 * position ids. onAdReady stores the view, and onShowNativeAd, running on the UI thread of
 * AdConfig.mCocosActivity, puts it into a full-screen container that is inflated once and reused.
 * Each display also decides from the counters and probability in AdConfig whether the close button
 * is visible, then calls window.showAdView() on the game thread. onAdClose hides the container,
 * drops the ad and calls window.hideAdView().
 */
package com.cocos.game.ad;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cocos.game.R;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

public class NativeAd implements UnifiedVivoNativeExpressAdListener {

    /**
     * Null until created, and set back to null after close or failure; showAd tests it to choose
     * between reloading and creating.
     */
    private UnifiedVivoNativeExpressAd mNativeAd;
    /**
     * Inflated on first display and kept; hideAd and onAdClose only make it invisible.
     */
    private View mContainerView;
    private View adView;
    /**
     * Looked up once along with the container; onShowNativeAd sets its visibility on every call.
     */
    private ImageView topBtnClose;

    private static volatile NativeAd instance;
    public static NativeAd ins() {
        if(instance==null) {
            synchronized (NativeAd.class) {
                if(instance==null) {
                    instance=new NativeAd();
                }
            }
        }
        return instance;
    }

    /**
     * Runs on the calling thread; only the display step in onShowNativeAd is posted to the UI
     * thread.
     */
    public static void showAd() {
        // 广告展示
        Log.e("showAd","Native" + ins().mNativeAd);
        if (ins().mNativeAd != null) {
            ins().mNativeAd.loadAd();
        } else {
            ins().createNativeAd();
        }
    }

    /**
     * Only hides the container; the ad object stays, so the next showAd reloads it instead of
     * creating a new one, and the id rotation does not advance.
     */
    public static void hideAd() {
        AdConfig.mCocosActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (ins().mContainerView != null) {
                    ins().mContainerView.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    public void createNativeAd(){
        System.out.println("创建Native广告");
        // 两个广告位轮流使用
        String finAdId = (AdConfig.showNativeNumber % 2) == 0 ? AdConfig.NativeId : AdConfig.NativeId2;
        // With showNativeNumber 0 the first id is used, with 1 the second, and with 2 the first
        // again; the counter grows only here, so the ids alternate per new ad object, not per
        // reload.
        AdConfig.showNativeNumber++;

        AdParams.Builder builder = new AdParams.Builder(finAdId);
        builder.setVideoPolicy(0);
        AdParams adParams = builder.build();
        mNativeAd = new UnifiedVivoNativeExpressAd(AdConfig.mCocosActivity, adParams, this);
        mNativeAd.loadAd();
    }

    @Override
    public void onAdReady(VivoNativeExpressView adView) {
        // 广告加载、渲染（自渲染）成功
        System.out.println("========Java Native广告加载、渲染成功=======");
        this.adView = adView;
        onShowNativeAd();
    }

    @Override
    public void onAdClose(VivoNativeExpressView adView) {
        // 广告关闭
        mNativeAd = null;
        if(mContainerView != null){
            mContainerView.setVisibility(View.INVISIBLE);
        }
        // The JavaScript call is handed to the game thread through CocosHelper instead of running
        // on this callback's thread.
        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                CocosJavascriptJavaBridge.evalString("window.hideAdView()");
            }
        });


        System.out.println("========Java Native广告关闭=======");
    }

    @Override
    public void onAdFailed(VivoAdError error) {
        // 广告加载、渲染（自渲染）失败
        mNativeAd = null;
        System.out.println("========Java Native广告加载、渲染失败=======" + error);
    }

    @Override
    public void onAdShow(VivoNativeExpressView adView) {
        // 广告展示
        System.out.println("========Java Native广告显示=======");

    }

    @Override
    public void onAdClick(VivoNativeExpressView adView) {
        // 广告点击
        System.out.println("========Java Native广告被点击=======");

    }

    void onShowNativeAd(){
        AdConfig.mCocosActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                View adView = ins().adView;
                Log.d("showAd","Native" +  " adView " +  adView  + " parent " + adView.getParent());
                // A view that already has a parent is not added again, but the close-button and
                // showAdView steps below still run.
                if(adView != null && adView.getParent() == null){
                    if(ins().mContainerView == null ){
                        ins().mContainerView = AdConfig.mCocosActivity.getLayoutInflater().inflate(R.layout.native_ad_layout, null);
                        topBtnClose = ins().mContainerView.findViewById(R.id.native_close);
                    }
                    FrameLayout.LayoutParams nativeFlParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    nativeFlParams.gravity = Gravity.CENTER;
                    // Height is overridden to MATCH_PARENT, so the container covers the whole
                    // screen with the ad centred in it.
                    nativeFlParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    // The first display adds the container to the content; later ones only reapply
                    // the layout params.
                    if(ins().mContainerView.getParent() == null){
                        AdConfig.mCocosActivity.addContentView(ins().mContainerView, nativeFlParams);
                    }else{
                        ins().mContainerView.setLayoutParams(nativeFlParams);
                    }

                    FrameLayout nativeLayout =  null;
                    if(ins().mContainerView != null){
                        nativeLayout = ins().mContainerView.findViewById(R.id.native_container);
                        ins().mContainerView.setVisibility(View.VISIBLE);
                    }
                    if(nativeLayout != null){
                        Log.d("showAd","Native " +  nativeLayout );
                        // Removing the old view first keeps one ad in the container.
                        nativeLayout.removeAllViews();
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        // 将广告view添加到容器内
                        nativeLayout.addView(adView, params);
                    }
                }

                // 按显示次数和概率决定是否显示关闭按钮
                float random = (float) Math.random();
                // With lastBtnClose 3, the first three displays (showNativeNum 0 to 2) hide the
                // button; from the fourth on it shows when the random value in [0,1) is below
                // showBtnRandom, so 0.3 gives about a 30% chance.
                if(AdConfig.showNativeNum < AdConfig.lastBtnClose) {
                    topBtnClose.setVisibility(View.INVISIBLE);
                }else if(random < AdConfig.showBtnRandom) {
                    topBtnClose.setVisibility(View.VISIBLE);
                }else {
                    topBtnClose.setVisibility(View.INVISIBLE);
                }

                // The counter rises on every call, including calls where the view was already
                // attached.
                AdConfig.showNativeNum++;
                CocosHelper.runOnGameThread(new Runnable() {
                    @Override
                    public void run() {
                        CocosJavascriptJavaBridge.evalString("window.showAdView()");
                    }
                });
                System.out.println("========Java Native广告显示结束=======");
            }
        });
    }
}

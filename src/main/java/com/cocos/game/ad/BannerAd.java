/*
 * Shows a banner ad at the bottom of the game activity and hides it again. showAd and hideAd post
 * their work to the UI thread of AdConfig.mCocosActivity, so that field must be set first. showAd
 * reloads the held ad object or builds a new one. The SDK then calls onAdReady, which stores the
 * view and calls onShowBanner to put it into a container that is inflated once and added to the
 * activity content. Closing or failing clears mBannerAd, so the next showAd builds a fresh ad,
 * while the container is kept and only made invisible.
 */
package com.cocos.game.ad;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.cocos.game.R;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class BannerAd implements UnifiedVivoBannerAdListener {
    /**
     * Null until the first showAd, and set back to null by hideAd, onAdClose and onAdFailed;
     * showAd tests it to choose between reloading and creating.
     */
    private UnifiedVivoBannerAd mBannerAd;
    /**
     * Last view delivered by onAdReady; onShowBanner reads it through ins() on the UI thread.
     */
    private View adView;
    AdParams adParams;
    /**
     * Inflated from banner_layout on first display and reused afterwards; hiding only changes its
     * visibility and never removes it from the content view.
     */
    private View mBannerContainerView;

    private static volatile BannerAd instance;
    /**
     * Double-checked lazy singleton; the volatile field makes the finished instance visible to
     * other threads.
     */
    public static BannerAd ins() {
        if(instance==null) {
            synchronized (BannerAd.class) {
                if(instance==null) {
                    instance=new BannerAd();
                }
            }
        }
        return instance;
    }

    public static void hideAd() {
        AdConfig.mCocosActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("hideAdBanner","关闭显示Banner" + ins().mBannerContainerView + "banenr" + ins().mBannerAd);
                if (ins().mBannerAd != null) {
                    // Destroying and nulling here makes the next showAd create a new ad with the
                    // current bannerId instead of reloading this one.
                    ins().mBannerAd.destroy();
                    ins().mBannerAd = null;
                }
                if (ins().mBannerContainerView != null) {
                    ins().mBannerContainerView.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    public static void showAd() {
        Log.e("showAd","banner");
        AdConfig.mCocosActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(ins().mBannerAd != null){
                    ins().mBannerAd.loadAd();
                }else{
                    ins().createBannerAd();
                }
            }
        });
    }

    public void createBannerAd(){
        System.out.println("创建banner广告");
        AdParams.Builder builder = new AdParams.Builder(AdConfig.bannerId);
        // Asks the SDK for a 30-second refresh interval on this banner.
        builder.setRefreshIntervalSeconds(30);
        adParams = builder.build();
        // Passing this as the listener routes the SDK callbacks to onAdReady, onAdClose and
        // onAdFailed below.
        mBannerAd = new UnifiedVivoBannerAd(AdConfig.mCocosActivity, adParams, this);
        mBannerAd.loadAd();
    }

    @Override
    public void onAdReady(View adView) {
        // 广告加载成功
        System.out.println("========Java banner广告加载成功=======");
        this.adView = adView;
        onShowBanner();
    }

    @Override
    public void onAdShow() {
        // 广告展示
        System.out.println("========Java banner广告显示=======");
    }

    @Override
    public void onAdClose() {
        // 广告关闭
        // 此处可对广告进行清理
        if(mBannerAd != null  ){
            mBannerAd.destroy();
        }
        mBannerAd = null;
        // The container stays attached but invisible, so the next onShowBanner can reuse it.
        mBannerContainerView.setVisibility(View.INVISIBLE);
        System.out.println("========Java banner广告关闭=======");
    }

    @Override
    public void onAdClick() {
        // 广告点击
        System.out.println("========Java banner广告点击=======");
    }

    @Override
    public void onAdFailed(VivoAdError error) {
        // 广告加载或渲染失败
        mBannerAd = null;
        System.out.println("========Java banner广告加载失败=======" + error);
    }

    /**
     * Posted to the UI thread because it changes the activity's views; it reads the view through
     * ins(), so it uses the latest onAdReady result.
     */
    void onShowBanner(){
        AdConfig.mCocosActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                View adView = ins().adView;
                Log.e("showAdBanner","adView " +  adView  + " parent " + adView.getParent());
                // A view that already has a parent is left alone, because Android throws when a
                // child that has a parent is added again.
                if(adView != null && adView.getParent() == null){
                    if(mBannerContainerView == null ){
                        mBannerContainerView = AdConfig.mCocosActivity.getLayoutInflater().inflate(R.layout.banner_layout, null);
                    }
                    // The container is added to the content only once, pinned to the bottom; on
                    // later shows it already has a parent and is only made visible.
                    if(ins().mBannerContainerView != null && ins().mBannerContainerView.getParent() == null){
                        FrameLayout.LayoutParams bannerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        bannerParams.gravity = Gravity.BOTTOM;
                        AdConfig.mCocosActivity.addContentView(ins().mBannerContainerView, bannerParams);
                    }
                    FrameLayout bannerLayout =  null;
                    if(ins().mBannerContainerView != null){
                        bannerLayout = ins().mBannerContainerView.findViewById(R.id.banner_container);
                        mBannerContainerView.setVisibility(View.VISIBLE);
                    }
                    if(bannerLayout != null){
                        Log.e("showAdBanner","bannerLayout " + bannerLayout );
                        // Clearing first keeps one ad view in the container across repeated loads.
                        bannerLayout.removeAllViews();
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                        // 将广告view添加到容器内
                        bannerLayout.addView(adView, params);
                    }
                }
            }
        });
    }
}

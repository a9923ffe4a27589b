package com.cocos.game.ad;

import android.app.Activity;

/**
 * Shared mutable state for all ad classes; mCocosActivity must be set before any showAd or hideAd
 * runs, since every ad posts to its UI thread.
 */
public class AdConfig {

    public static String bannerId = "YOUR_BANNER_POS_ID";
    public static String NativeId = "YOUR_NATIVE_POS_ID";
    public static String InterstitialId = "YOUR_INTERSTITIAL_POS_ID";
    public static String videoId = "YOUR_VIDEO_POS_ID";
    public static String littleBannerId = "YOUR_LITTLE_BANNER_POS_ID";
    public static String SplashAdId = "YOUR_SPLASH_POS_ID";
    public static String NativeId2 = "YOUR_NATIVE_POS_ID_2"; //备用广告位

    public static Activity mCocosActivity;
    public static Activity mActivity;
    public static boolean isSdkInit = false;
    public static int showNativeNumber = 0;

    /**
     * Counts native ads actually laid out; NativeAd compares it with lastBtnClose to decide the
     * close button.
     */
    public static int showNativeNum = 0; // 原生广告已显示次数
    public static int lastBtnClose;  // 显示次数少于该值时不显示关闭按钮
    public static float showBtnRandom; // 显示关闭按钮的概率  >=1 必出现
}

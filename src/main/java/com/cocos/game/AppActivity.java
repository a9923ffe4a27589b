package com.cocos.game;

import android.app.Activity;
import android.os.Bundle;

import com.cocos.game.ad.AdConfig;
import com.cocos.game.ad.LittleBanner;
import com.cocos.game.ad.SplashAd;

/**
 * The game's activity: every ad posts to it, and it lays out the splash and little-banner
 * containers that their showAd() calls fill.
 */
public class AppActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any ad is built, since every ad posts to this activity.
        AdConfig.mCocosActivity = this;

        SplashAd splashAd = new SplashAd();
        splashAd.InitAd(AdConfig.SplashAdId);
        splashAd.loadAd(this);

        LittleBanner littleBanner = new LittleBanner();
        littleBanner.InitAd(AdConfig.littleBannerId);
        littleBanner.loadAd(this);
    }
}

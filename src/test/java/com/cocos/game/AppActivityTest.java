/*
 * Starts AppActivity through Robolectric and checks that it puts itself in AdConfig.mCocosActivity
 * and that its layout holds the splash and little-banner containers.
 */
package com.cocos.game;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.cocos.game.ad.AdConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void startSetsTheActivityAndLaysOutTheSplashAndLittleBannerContainers() {
        // setup() runs onCreate, so the activity reference and both ad loads are in place before
        // the checks.
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();

        assertSame(activity, AdConfig.mCocosActivity);
        assertNotNull(activity.findViewById(R.id.splash_ad_container));
        assertNotNull(activity.findViewById(R.id.flContainer));
    }
}

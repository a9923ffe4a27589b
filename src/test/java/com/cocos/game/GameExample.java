/*
 * Runs AppActivity, calls each of the five ads' showAd() as the game script would, and idles the
 * main looper so the stub loads answer. It then prints the activity's view tree, the latest
 * dialog's content and each script string the bridge stub logged.
 */
package com.cocos.game;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cocos.game.ad.BannerAd;
import com.cocos.game.ad.InterstitialAd;
import com.cocos.game.ad.LittleBanner;
import com.cocos.game.ad.NativeAd;
import com.cocos.game.ad.SplashAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: runs AppActivity, does the game script's part (every ad's showAd()), then prints the
 * activity's content, the interstitial's dialog and what the engine was given.
 * Run it with: mvn -B test -Dtest=GameExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    @Test
    public void run() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        SplashAd.showAd();
        BannerAd.showAd();
        LittleBanner.showAd();
        NativeAd.showAd();
        InterstitialAd.showAd();
        // The stub ads answer loads in tasks posted to the main looper, so nothing would be placed
        // yet without this idle.
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Activity content:");
        print(activity.findViewById(android.R.id.content), "  ");
        System.out.println("Interstitial dialog:");
        print(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), "  ");
        System.out.println("Engine was given:");
        // The bridge stub logs each script under this tag instead of running it, so this lists
        // everything sent to the game script.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("CocosJavascriptJavaBridge")) {
            System.out.println("  " + item.msg);
        }
    }

    /**
     * Prints one line per view, depth first, indented two more spaces per level: the class name,
     * the resource entry name when an id is set, "(hidden)" when not VISIBLE, and the quoted text
     * of a TextView, e.g. TextView "UnifiedVivoBannerAd B1" for a banner loaded with id B1.
     */
    private static void print(View view, String indent) {
        String id = view.getId() == View.NO_ID ? "" : " " + view.getResources().getResourceEntryName(view.getId());
        String shown = view.getVisibility() == View.VISIBLE ? "" : " (hidden)";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + shown + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}

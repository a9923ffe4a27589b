package com.cocos.lib;

import android.util.Log;

/**
 * Stand-in for the Cocos engine's bridge into the game script: there is no engine here, so the
 * script it is given is logged, not run.
 */
public class CocosJavascriptJavaBridge {
    /**
     * Only logs the script; Cocos would run it.
     */
    public static void evalString(String script) {
        Log.i("CocosJavascriptJavaBridge", script);
    }
}

package com.cocos.lib;

/** Stand-in for the Cocos engine's helper: with no engine there is no game thread, so it runs here. */
public class CocosHelper {
    /**
     * Runs at once on the caller's thread; Cocos queues it for the game thread.
     */
    public static void runOnGameThread(Runnable runnable) {
        runnable.run();
    }
}

/*
 * Static helpers that forward each message, with an optional Throwable, to the android.util.Log
 * call of matching priority, rewriting the tag through tag() first and returning Log's int result
 * unchanged.
 */
package app.logging;

import android.util.Log;

/**
 * Wrapper around {@link Log} that prefixes every tag with "_V_".
 */
public class LogWrapper {

    public static int debug(String tag, String message) {
        return Log.d(tag(tag), message);
    }

    /**
     * Overloads taking a Throwable hand it to Log unchanged, so its stack trace is logged after
     * the message.
     */
    public static int debug(String tag, String message, Throwable throwable) {
        return Log.d(tag(tag), message, throwable);
    }

    public static int error(String tag, String message) {
        return Log.e(tag(tag), message);
    }

    public static int error(String tag, String message, Throwable throwable) {
        return Log.e(tag(tag), message, throwable);
    }

    public static int info(String tag, String message) {
        return Log.i(tag(tag), message);
    }

    public static int info(String tag, String message, Throwable throwable) {
        return Log.i(tag(tag), message, throwable);
    }

    public static int verbose(String tag, String message) {
        return Log.v(tag(tag), message);
    }

    public static int verbose(String tag, String message, Throwable throwable) {
        return Log.v(tag(tag), message, throwable);
    }

    /**
     * Plain string concatenation: "Net" becomes "_V_Net", and a null tag becomes "_V_null" instead
     * of failing.
     */
    private static String tag(String tag) {
        return "_V_" + tag;
    }

    public static int warn(String tag, String message) {
        return Log.w(tag(tag), message);
    }

    public static int warn(String tag, String message, Throwable throwable) {
        return Log.w(tag(tag), message, throwable);
    }

}

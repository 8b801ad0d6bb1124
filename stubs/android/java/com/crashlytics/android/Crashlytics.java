/*
 * Stand-in for the Crashlytics vendor SDK, which no package registry serves. It only writes to
 * android.util.Log; nothing is collected or sent. Written from the app's callers
 * (JaldeLioJsonError, TSApplication).
 */
package com.crashlytics.android;

import android.content.Context;
import android.util.Log;

public final class Crashlytics {

    private static final String TAG = "Crashlytics";

    private Crashlytics() {
    }

    /**
     * Crash reporting would start here; the stand-in only notes the call.
     */
    public static void start(Context context) {
        Log.i(TAG, "start (stand-in, no reports are sent)");
    }

    /**
     * Same arguments as android.util.Log.println: a Log priority such as Log.ERROR, a tag and the
     * message.
     */
    public static void log(int priority, String tag, String msg) {
        Log.println(priority, tag, String.valueOf(msg));
    }
}

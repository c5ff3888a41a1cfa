// Stand-in for the crash SDK's Fabric entry point and its logger; the logger hands on to android.util.Log.
package io.fabric.sdk.android;

import android.util.Log;

public final class Fabric {

    private static final Logger LOGGER = new Logger();

    public static Logger getLogger() {
        return LOGGER;
    }

    public static final class Logger {

        public void d(String tag, String text) {
            Log.d(tag, text);
        }
    }
}

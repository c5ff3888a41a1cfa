// Stand-in for the crash SDK's logger; hands on to android.util.Log.
package a.a.a.a;

import android.util.Log;

public final class c {

    private static final c LOGGER = new c();

    public static c h() {
        return LOGGER;
    }

    public void a(String tag, String text) {
        Log.d(tag, text);
    }
}

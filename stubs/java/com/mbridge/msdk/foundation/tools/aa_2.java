// Stand-in for com.mbridge.msdk.foundation.tools.aa_2, an internal class of the Mintegral SDK under
// the shrunk name the app's code uses: its logger (a debug, d error).
package com.mbridge.msdk.foundation.tools;

import android.util.Log;

public final class aa_2 {
    private aa_2() {}

    public static void a(String tag, String message) {
        Log.d(tag, message);
    }

    public static void d(String tag, String message) {
        Log.e(tag, message);
    }
}

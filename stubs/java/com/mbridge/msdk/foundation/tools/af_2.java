// Stand-in for com.mbridge.msdk.foundation.tools.af_2, an internal class of the Mintegral SDK under
// the shrunk name the app's code uses: dp to pixel conversion.
package com.mbridge.msdk.foundation.tools;

import android.content.Context;

public final class af_2 {
    private af_2() {}

    public static int b(Context context, float dp) {
        float density = context == null ? 1f : context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}

// Stand-in for com.vungle.ads.internal.network.o_2, a class of the Vungle SDK's network layer under
// the shrunk name the app's code uses. The app's DI module builds one from the Application (variant
// 1) and nothing calls it; the Vungle SDK is not in this build, so it only keeps what it was given.
package com.vungle.ads.internal.network;

import android.content.Context;

public final class o_2 {
    public final Context context;
    public final int variant;

    public o_2(Context context, int variant) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.variant = variant;
    }
}

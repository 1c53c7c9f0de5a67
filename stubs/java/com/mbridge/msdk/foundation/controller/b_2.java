// Stand-in for com.mbridge.msdk.foundation.controller.b_2, an internal class of the Mintegral SDK
// under the shrunk name the app's code uses: the SDK's controller, holding the app context (g) and
// the Mintegral app id (h). The Mintegral SDK is never started in this build, so the id is empty
// and the context is the running Application.
package com.mbridge.msdk.foundation.controller;

import android.content.Context;

public final class b_2 {
    private static final b_2 INSTANCE = new b_2();

    private volatile Context context;
    private volatile String appId = "";

    private b_2() {}

    public static b_2 d() {
        return INSTANCE;
    }

    public Context g() {
        Context c = context;
        if (c == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                c = (Context) app;
                context = c;
            } catch (ReflectiveOperationException | RuntimeException e) {
                return null;
            }
        }
        return c;
    }

    public String h() {
        return appId;
    }
}

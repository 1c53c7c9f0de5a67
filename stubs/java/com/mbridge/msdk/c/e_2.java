// Stand-in for com.mbridge.msdk.c.e_2, an internal class of the Mintegral SDK under the shrunk name
// the app's code uses: the SDK settings of one app id. Settings come from Mintegral's servers, which
// this build does not reach, so they are the empty defaults.
package com.mbridge.msdk.c;

public class e_2 {
    private final String appId;

    e_2(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }
}

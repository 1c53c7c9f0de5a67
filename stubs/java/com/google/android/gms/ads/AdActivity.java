// Stand-in for com.google.android.gms.ads.AdActivity (play-services-ads): the activity full-screen
// ads show in. No ad ever fills in this build, so it is never started.
package com.google.android.gms.ads;

import android.app.Activity;

public final class AdActivity extends Activity {
    public static final String CLASS_NAME = "com.google.android.gms.ads.AdActivity";
}

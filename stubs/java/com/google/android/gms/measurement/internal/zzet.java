// Stand-in for the measurement SDK's internal logger (com.google.android.gms.measurement.internal),
// reached through zzgd.zzaA(): one channel per level (zzd errors, zzj info, zzk debug).
package com.google.android.gms.measurement.internal;

import android.util.Log;

public class zzet {
    private static final String TAG = "FA";
    private final zzer error = new zzer(Log.ERROR);
    private final zzer info = new zzer(Log.INFO);
    private final zzer debug = new zzer(Log.DEBUG);

    public zzer zzd() { return error; }

    public zzer zzj() { return info; }

    public zzer zzk() { return debug; }

    /** One log channel at a fixed level. */
    public static class zzer {
        private final int priority;

        zzer(int priority) {
            this.priority = priority;
        }

        public void zza(String message) {
            Log.println(priority, TAG, message);
        }
    }
}

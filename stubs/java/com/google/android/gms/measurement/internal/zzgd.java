// Stand-in for com.google.android.gms.measurement.internal.zzgd, an internal class of
// play-services-measurement under the shrunk name the app's code uses: the SDK's service holder,
// of which the app only reaches the logger (zzaA).
package com.google.android.gms.measurement.internal;

public class zzgd {
    private final zzet logger = new zzet();

    public zzet zzaA() {
        return logger;
    }
}

// Stand-in for com.google.android.gms.internal.ads.zzgtg, an internal class of play-services-ads under the shrunk name the app's code uses: the
// protobuf size of a length or tag written as an unsigned varint (1 to 5 bytes).
package com.google.android.gms.internal.ads;

public final class zzgtg {
    private zzgtg() {}

    public static int zzA(int value) {
        if ((value & (~0 << 7)) == 0) return 1;
        if ((value & (~0 << 14)) == 0) return 2;
        if ((value & (~0 << 21)) == 0) return 3;
        if ((value & (~0 << 28)) == 0) return 4;
        return 5;
    }
}

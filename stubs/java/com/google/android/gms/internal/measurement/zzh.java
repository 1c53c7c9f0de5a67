// Stand-in for com.google.android.gms.internal.measurement.zzh, an internal class of
// play-services-measurement under the shrunk name the app's code uses: checks that an operation got
// exactly the number of operands it takes.
package com.google.android.gms.internal.measurement;

import java.util.List;

public final class zzh {
    private zzh() {}

    public static void zzh(String operation, int expectedCount, List<?> operands) {
        if (operands.size() != expectedCount) {
            throw new IllegalArgumentException(String.format("%s operation requires %s parameters found %s",
                    operation, expectedCount, operands.size()));
        }
    }
}

// Stand-in for com.facebook.internal.Utility (Facebook Android SDK, core): the string helpers the
// app's dialog code uses.
package com.facebook.internal;

import java.util.Collection;

public final class Utility {
    private Utility() {}

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static <T> boolean isNullOrEmpty(Collection<T> c) {
        return c == null || c.isEmpty();
    }

    public static String coerceValueIfNullOrEmpty(String s, String valueIfNullOrEmpty) {
        return isNullOrEmpty(s) ? valueIfNullOrEmpty : s;
    }
}

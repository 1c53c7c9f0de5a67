// Stand-in for com.google.android.gms.internal.base.a_2, a play-services-base class under the shrunk
// name the app's code uses. NotificationChannelHelper calls l() before building a channel: the
// shrinker left the call in place of an API check it had moved out, and it has no effect to keep.
package com.google.android.gms.internal.base;

public final class a_2 {
    private a_2() {}

    public static void l() {}
}

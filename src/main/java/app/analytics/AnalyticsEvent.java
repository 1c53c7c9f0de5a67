/*
 * Holds an analytics event name and its parameter bundle, and sends both to Firebase Analytics
 * when logEvent is called; the one-argument constructor starts with an empty bundle.
 */
package app.analytics;

import android.os.Bundle;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import kotlin.jvm.internal.Intrinsics;


public final class AnalyticsEvent {
    public final String name;
    public final Bundle params;

    public AnalyticsEvent(String str) {
        this(str, new Bundle());
    }

    public AnalyticsEvent(String str, Bundle bundle) {
        Intrinsics.checkNotNullParameter(str, "name");
        this.name = str;
        this.params = bundle;
    }

    public final void logEvent() {
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent(this.name, this.params);
    }
}

package app.analytics;

import android.os.Bundle;

import oe.a_2;

import uj.q1_2;

public final class AnalyticsEvent {
    public final String name;
    public final Bundle params;

    /**
     * An event made without parameters gets its own empty Bundle.
     */
    public AnalyticsEvent(String str) {
        this(str, new Bundle());
    }

    public AnalyticsEvent(String str, Bundle bundle) {
        q1_2.s(str, "name");
        this.name = str;
        this.params = bundle;
    }

    public final void logEvent() {
        a_2.a().a.zzy(this.name, this.params);
    }
}

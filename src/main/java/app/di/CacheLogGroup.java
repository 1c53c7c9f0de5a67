package app.di;

import tracking.RequestTracker;

public abstract class CacheLogGroup {
    public static final RequestTracker tracker;

    static {
        LogGroupSetup setup;
        setup = LogGroupSetup.CACHE;
        RequestTracker requestTracker = new RequestTracker(false);
        // The setup fills the tracker before the static field is assigned.
        setup.invoke(requestTracker);
        tracker = requestTracker;
    }
}

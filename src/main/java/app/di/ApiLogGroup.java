package app.di;

import tracking.RequestTracker;

public abstract class ApiLogGroup {
    public static final RequestTracker tracker;

    static {
        LogGroupSetup setup;
        setup = LogGroupSetup.API;
        RequestTracker requestTracker = new RequestTracker(false);
        // The setup fills the tracker before the static field is assigned.
        setup.invoke(requestTracker);
        tracker = requestTracker;
    }
}

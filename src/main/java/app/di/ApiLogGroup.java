/*
 * Builds one Koin Module at class load, runs LogGroupSetup.API's invoke on it, then publishes it
 * as tracker.
 */
package app.di;

import org.koin.core.module.Module;

public abstract class ApiLogGroup {
    public static final Module tracker;

    static {
        LogGroupSetup setup;
        setup = LogGroupSetup.API;
        Module requestTracker = new Module(false);
        setup.invoke(requestTracker);
        tracker = requestTracker;
    }
}

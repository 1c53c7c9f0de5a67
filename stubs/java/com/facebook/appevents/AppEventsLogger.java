// Stand-in for com.facebook.appevents.AppEventsLogger (Facebook Android SDK, app events): events are
// kept in this process only; nothing is sent to Facebook.
package com.facebook.appevents;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.VisibleForTesting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppEventsLogger {
    private static final int MAX_KEPT = 500;
    private static final List<String> EVENTS = new ArrayList<>();

    private AppEventsLogger() {}

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public static void activateApp(Application application) {
        record("fb_mobile_activate_app");
    }

    public static void activateApp(Application application, String applicationId) {
        record("fb_mobile_activate_app");
    }

    public void logEvent(String eventName) {
        record(eventName);
    }

    /**
     * Only the event name is kept, and both valueToSum and parameters are dropped, so tests cannot
     * see them.
     */
    public void logEvent(String eventName, Bundle parameters) {
        record(eventName);
    }

    public void logEvent(String eventName, double valueToSum, Bundle parameters) {
        record(eventName);
    }

    public void flush() {}

    private static void record(String eventName) {
        synchronized (EVENTS) {
            if (EVENTS.size() >= MAX_KEPT) EVENTS.remove(0);
            EVENTS.add(eventName);
        }
    }

    /** Test-only: the event names logged in this process, oldest first. */
    @VisibleForTesting
    public static List<String> getLoggedEventsForTest() {
        synchronized (EVENTS) {
            return Collections.unmodifiableList(new ArrayList<>(EVENTS));
        }
    }
}

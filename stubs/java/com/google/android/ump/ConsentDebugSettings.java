// Stand-in for com.google.android.ump.ConsentDebugSettings (user-messaging-platform).
package com.google.android.ump;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ConsentDebugSettings {
    private final int debugGeography;
    private final List<String> testDeviceHashedIds;

    private ConsentDebugSettings(Builder builder) {
        this.debugGeography = builder.debugGeography;
        this.testDeviceHashedIds = Collections.unmodifiableList(new ArrayList<>(builder.ids));
    }

    public int getDebugGeography() { return debugGeography; }

    public List<String> getTestDeviceHashedIds() { return testDeviceHashedIds; }

    public @interface DebugGeography {
        int DEBUG_GEOGRAPHY_DISABLED = 0;
        int DEBUG_GEOGRAPHY_EEA = 1;
        int DEBUG_GEOGRAPHY_NOT_EEA = 2;
    }

    public static class Builder {
        private final List<String> ids = new ArrayList<>();
        private int debugGeography = DebugGeography.DEBUG_GEOGRAPHY_DISABLED;

        public Builder(Context context) {}

        public Builder setDebugGeography(int debugGeography) { this.debugGeography = debugGeography; return this; }

        public Builder addTestDeviceHashedId(String hashedId) { ids.add(hashedId); return this; }

        public ConsentDebugSettings build() { return new ConsentDebugSettings(this); }
    }
}

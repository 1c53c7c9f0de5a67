// Stand-in for com.google.firebase.perf.metrics.Trace (firebase-perf): a named timer with metrics
// and attributes, measured here with the monotonic clock.
package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import android.util.Log;

import com.google.firebase.perf.FirebasePerformance;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class Trace {
    private static final String TAG = "FirebasePerformance";
    private static final int MAX_ATTRIBUTES = 5;

    private final String name;
    private final FirebasePerformance owner;
    private final Map<String, Long> metrics = new HashMap<>();
    private final Map<String, String> attributes = new HashMap<>();
    private long startNanos = -1L;
    private long durationNanos = -1L;

    public Trace(String name, FirebasePerformance owner) {
        this.name = name;
        this.owner = owner;
    }

    public String getName() { return name; }

    public synchronized void start() {
        if (startNanos >= 0) {
            Log.e(TAG, "Trace '" + name + "' has already started, should not start again!");
            return;
        }
        // Starts under any name; the SDK refuses to start a trace whose name is empty or invalid.
        startNanos = SystemClock.elapsedRealtimeNanos();
    }

    public synchronized void stop() {
        if (startNanos < 0) {
            Log.e(TAG, "Trace '" + name + "' has not been started so unable to stop!");
            return;
        }
        if (durationNanos >= 0) {
            Log.e(TAG, "Trace '" + name + "' has already stopped, should not stop again!");
            return;
        }
        durationNanos = SystemClock.elapsedRealtimeNanos() - startNanos;
        owner.traceCompleted(this);
    }

    /** Elapsed time of a stopped trace in microseconds, or -1 while it runs. */
    public synchronized long getDurationMicros() {
        return durationNanos < 0 ? -1L : durationNanos / 1000L;
    }

    public synchronized void incrementMetric(String metricName, long incrementBy) {
        Long current = metrics.get(metricName);
        // Counts even after stop(); the SDK ignores metric changes on a stopped trace.
        metrics.put(metricName, (current == null ? 0L : current) + incrementBy);
    }

    public synchronized void putMetric(String metricName, long value) {
        metrics.put(metricName, value);
    }

    public synchronized long getLongMetric(String metricName) {
        Long value = metrics.get(metricName);
        return value == null ? 0L : value;
    }

    public synchronized void putAttribute(String attribute, String value) {
        if (!attributes.containsKey(attribute) && attributes.size() >= MAX_ATTRIBUTES) {
            Log.e(TAG, "Exceeds max limit of number of attributes - " + MAX_ATTRIBUTES);
            return;
        }
        // Only the attribute count is limited; the SDK also rejects invalid or over-long keys and
        // values.
        attributes.put(attribute, value);
    }

    public synchronized String getAttribute(String attribute) {
        return attributes.get(attribute);
    }

    public synchronized void removeAttribute(String attribute) {
        attributes.remove(attribute);
    }

    public synchronized Map<String, String> getAttributes() {
        return Collections.unmodifiableMap(new HashMap<>(attributes));
    }
}

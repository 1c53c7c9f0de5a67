// Stand-in for com.google.firebase.perf.FirebasePerformance (firebase-perf): traces are timed and
// kept in this process only; nothing is sent anywhere.
package com.google.firebase.perf;

import androidx.annotation.VisibleForTesting;

import com.google.firebase.perf.metrics.Trace;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FirebasePerformance {
    private static final int MAX_KEPT_TRACES = 500;
    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    private final List<Trace> completed = new ArrayList<>();
    private volatile boolean collectionEnabled = true;

    private FirebasePerformance() {}

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    public static Trace startTrace(String traceName) {
        Trace trace = INSTANCE.newTrace(traceName);
        trace.start();
        return trace;
    }

    public Trace newTrace(String traceName) {
        return new Trace(traceName, this);
    }

    public boolean isPerformanceCollectionEnabled() {
        return collectionEnabled;
    }

    public void setPerformanceCollectionEnabled(boolean enable) {
        // Kept in memory only; the SDK keeps this setting across app restarts.
        collectionEnabled = enable;
    }

    /** Called by Trace.stop(). */
    public void traceCompleted(Trace trace) {
        if (!collectionEnabled) {
            return;
        }
        synchronized (completed) {
            if (completed.size() >= MAX_KEPT_TRACES) {
                completed.remove(0);
            }
            completed.add(trace);
        }
    }

    /** Test-only: the traces stopped in this process, oldest first. */
    @VisibleForTesting
    public List<Trace> getCompletedTracesForTest() {
        synchronized (completed) {
            return Collections.unmodifiableList(new ArrayList<>(completed));
        }
    }
}

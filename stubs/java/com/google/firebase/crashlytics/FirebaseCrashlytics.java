// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (firebase-crashlytics): reports,
// logs and keys go to logcat and are kept in this process only; nothing is sent anywhere.
package com.google.firebase.crashlytics;

import android.util.Log;

import androidx.annotation.VisibleForTesting;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static final int MAX_KEPT = 200;
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final List<Throwable> recorded = new ArrayList<>();
    private final List<String> logs = new ArrayList<>();
    private final Map<String, String> customKeys = new HashMap<>();
    private volatile boolean collectionEnabled = true;
    private volatile String userId;

    private FirebaseCrashlytics() {}

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        if (throwable == null) {
            Log.w(TAG, "A null value was passed to recordException. Ignoring.");
            return;
        }
        Log.e(TAG, "Non-fatal recorded", throwable);
        synchronized (recorded) {
            // Keeps only the 200 newest exceptions in memory.
            if (recorded.size() >= MAX_KEPT) recorded.remove(0);
            recorded.add(throwable);
        }
    }

    public void log(String message) {
        Log.d(TAG, message);
        synchronized (logs) {
            if (logs.size() >= MAX_KEPT) logs.remove(0);
            logs.add(message);
        }
    }

    public void setUserId(String identifier) { this.userId = identifier; }

    public void setCustomKey(String key, String value) { putKey(key, value); }

    public void setCustomKey(String key, boolean value) { putKey(key, Boolean.toString(value)); }

    public void setCustomKey(String key, int value) { putKey(key, Integer.toString(value)); }

    public void setCustomKey(String key, long value) { putKey(key, Long.toString(value)); }

    public void setCustomKey(String key, float value) { putKey(key, Float.toString(value)); }

    public void setCustomKey(String key, double value) { putKey(key, Double.toString(value)); }

    private void putKey(String key, String value) {
        synchronized (customKeys) {
            customKeys.put(key, value);
        }
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) { collectionEnabled = enabled; }

    /**
     * Null turns collection on here; the SDK clears the override and uses the manifest setting
     * instead.
     */
    public void setCrashlyticsCollectionEnabled(Boolean enabled) { collectionEnabled = enabled == null || enabled; }

    public boolean isCrashlyticsCollectionEnabled() { return collectionEnabled; }

    /**
     * Always false; the SDK reports whether cached crash reports are waiting to be sent.
     */
    public Task<Boolean> checkForUnsentReports() { return Tasks.forResult(false); }

    /**
     * Does nothing; the SDK uploads cached reports.
     */
    public void sendUnsentReports() {}

    public void deleteUnsentReports() {}

    /**
     * Always false, whatever happened on the previous run.
     */
    public boolean didCrashOnPreviousExecution() { return false; }

    /** Test-only: the exceptions recorded in this process, oldest first. */
    @VisibleForTesting
    public List<Throwable> getRecordedExceptionsForTest() {
        synchronized (recorded) {
            return Collections.unmodifiableList(new ArrayList<>(recorded));
        }
    }
}

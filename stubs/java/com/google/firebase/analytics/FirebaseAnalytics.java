// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (firebase-analytics). Events are
// checked against the SDK's naming rules and kept in this process only; nothing is sent anywhere.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.VisibleForTesting;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class FirebaseAnalytics {
    private static final String TAG = "FA";
    private static final int MAX_NAME_LENGTH = 40;
    private static final int MAX_PARAMS = 25;
    private static final int MAX_STRING_VALUE_LENGTH = 100;
    private static final int MAX_KEPT_EVENTS = 1000;
    private static final String[] RESERVED_PREFIXES = {"firebase_", "google_", "ga_"};

    private static volatile FirebaseAnalytics instance;

    private final Context context;
    private final List<LoggedEvent> events = new ArrayList<>();
    private final Map<String, String> userProperties = new HashMap<>();
    private final Bundle defaultParameters = new Bundle();
    private final String appInstanceId = UUID.randomUUID().toString().replace("-", "");
    private boolean collectionEnabled = true;
    private String userId;

    private FirebaseAnalytics(Context context) {
        this.context = context;
    }

    public static FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            synchronized (FirebaseAnalytics.class) {
                if (instance == null) {
                    Context app = context.getApplicationContext();
                    instance = new FirebaseAnalytics(app != null ? app : context);
                }
            }
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        if (!collectionEnabled) {
            return;
        }
        if (!isValidName(name)) {
            Log.w(TAG, "Invalid event name, event dropped: " + name);
            return;
        }
        Bundle kept = new Bundle(defaultParameters);
        if (params != null) {
            int count = 0;
            for (String key : params.keySet()) {
                if (!isValidName(key)) {
                    Log.w(TAG, "Invalid parameter name dropped: " + key);
                    continue;
                }
                if (++count > MAX_PARAMS) {
                    Log.w(TAG, "Too many parameters for event " + name + ", extra dropped");
                    break;
                }
                Object value = params.get(key);
                if (value instanceof String && ((String) value).length() > MAX_STRING_VALUE_LENGTH) {
                    kept.putString(key, ((String) value).substring(0, MAX_STRING_VALUE_LENGTH));
                } else if (value instanceof String) {
                    kept.putString(key, (String) value);
                } else if (value instanceof Long || value instanceof Integer) {
                    kept.putLong(key, ((Number) value).longValue());
                } else if (value instanceof Double || value instanceof Float) {
                    kept.putDouble(key, ((Number) value).doubleValue());
                } else if (value instanceof Bundle) {
                    kept.putBundle(key, (Bundle) value);
                } else if (value instanceof Boolean) {
                    kept.putLong(key, ((Boolean) value) ? 1L : 0L);
                } else if (value != null) {
                    kept.putString(key, String.valueOf(value));
                }
            }
        }
        synchronized (events) {
            if (events.size() >= MAX_KEPT_EVENTS) {
                events.remove(0);
            }
            events.add(new LoggedEvent(name, kept, System.currentTimeMillis()));
        }
    }

    private static boolean isValidName(String name) {
        if (name == null || name.isEmpty() || name.length() > MAX_NAME_LENGTH) {
            return false;
        }
        if (!Character.isLetter(name.charAt(0))) {
            return false;
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (!(Character.isLetterOrDigit(c) || c == '_')) {
                return false;
            }
        }
        for (String prefix : RESERVED_PREFIXES) {
            if (name.startsWith(prefix)) {
                return false;
            }
        }
        return true;
    }

    public void setUserId(String id) {
        this.userId = id;
    }

    public void setUserProperty(String name, String value) {
        if (!isValidName(name) || name.length() > 24) {
            Log.w(TAG, "Invalid user property name: " + name);
            return;
        }
        synchronized (userProperties) {
            if (value == null) {
                userProperties.remove(name);
            } else {
                userProperties.put(name, value.length() > 36 ? value.substring(0, 36) : value);
            }
        }
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        this.collectionEnabled = enabled;
    }

    /**
     * Replaces all defaults in this stub, whereas the SDK merges the bundle into the defaults set
     * before, clears a key whose value is null, and keeps the defaults across app runs.
     */
    public void setDefaultEventParameters(Bundle parameters) {
        defaultParameters.clear();
        if (parameters != null) {
            defaultParameters.putAll(parameters);
        }
    }

    /**
     * Ignored in this stub, unlike the SDK, which ends a session after this much inactivity.
     */
    public void setSessionTimeoutDuration(long milliseconds) {
    }

    public void setConsent(Map<ConsentType, ConsentStatus> consentSettings) {
        if (consentSettings != null && consentSettings.get(ConsentType.ANALYTICS_STORAGE) == ConsentStatus.DENIED) {
            collectionEnabled = false;
        } else if (consentSettings != null && consentSettings.get(ConsentType.ANALYTICS_STORAGE) == ConsentStatus.GRANTED) {
            collectionEnabled = true;
        }
    }

    /**
     * Clears the stored events, user properties and user ID but keeps appInstanceId, unlike the
     * SDK, which also resets the app instance ID.
     */
    public void resetAnalyticsData() {
        synchronized (events) {
            events.clear();
        }
        synchronized (userProperties) {
            userProperties.clear();
        }
        userId = null;
    }

    /**
     * A random ID made once per process in this stub, so it changes on each launch, unlike the
     * SDK's, which stays with the installation until analytics data is reset.
     */
    public Task<String> getAppInstanceId() {
        return Tasks.forResult(appInstanceId);
    }

    /** Test-only: the events logged in this process, oldest first. */
    @VisibleForTesting
    public List<LoggedEvent> getLoggedEventsForTest() {
        synchronized (events) {
            return Collections.unmodifiableList(new ArrayList<>(events));
        }
    }

    /** Test-only: forgets the events logged so far. */
    @VisibleForTesting
    public void clearLoggedEventsForTest() {
        synchronized (events) {
            events.clear();
        }
    }

    /** One event kept by this stand-in. */
    public static final class LoggedEvent {
        public final String name;
        public final Bundle params;
        public final long timeMillis;

        LoggedEvent(String name, Bundle params, long timeMillis) {
            this.name = name;
            this.params = params;
            this.timeMillis = timeMillis;
        }

        @Override
        public String toString() {
            return name + " " + params;
        }
    }

    public enum ConsentType { AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION }

    public enum ConsentStatus { GRANTED, DENIED }

    public static class Event {
        public static final String LOGIN = "login";
        public static final String PURCHASE = "purchase";
        public static final String SCREEN_VIEW = "screen_view";
        public static final String SELECT_CONTENT = "select_content";
        public static final String SHARE = "share";
        public static final String SIGN_UP = "sign_up";

        protected Event() {}
    }

    public static class Param {
        public static final String CONTENT_TYPE = "content_type";
        public static final String ITEM_ID = "item_id";
        public static final String METHOD = "method";
        public static final String SCREEN_CLASS = "screen_class";
        public static final String SCREEN_NAME = "screen_name";
        public static final String VALUE = "value";
        public static final String CURRENCY = "currency";

        protected Param() {}
    }
}

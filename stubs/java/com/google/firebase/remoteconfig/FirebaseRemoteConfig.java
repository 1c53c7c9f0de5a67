// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (firebase-config). There is
// no config server: fetch completes at once with only what a test's own call published
// (publishForTest), so every other read answers from the defaults the app sets (setDefaultsAsync,
// from a map or an XML resource) or the SDK's static defaults ("", 0, false).
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.WeakHashMap;
import java.util.regex.Pattern;

public class FirebaseRemoteConfig {
    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;
    public static final double DEFAULT_VALUE_FOR_DOUBLE = 0.0;
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;
    public static final byte[] DEFAULT_VALUE_FOR_BYTE_ARRAY = new byte[0];
    public static final int VALUE_SOURCE_STATIC = 0;
    public static final int VALUE_SOURCE_DEFAULT = 1;
    public static final int VALUE_SOURCE_REMOTE = 2;
    public static final int LAST_FETCH_STATUS_SUCCESS = -1;
    public static final int LAST_FETCH_STATUS_NO_FETCH_YET = 0;
    public static final int LAST_FETCH_STATUS_FAILURE = 1;
    public static final int LAST_FETCH_STATUS_THROTTLED = 2;

    static final Pattern TRUE_REGEX = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    static final Pattern FALSE_REGEX = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    private static final String TAG = "FirebaseRemoteConfig";
    private static final Map<FirebaseApp, FirebaseRemoteConfig> INSTANCES = new WeakHashMap<>();

    private final FirebaseApp app;
    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> fetched = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    private int lastFetchStatus = LAST_FETCH_STATUS_NO_FETCH_YET;
    private long lastFetchTimeMillis = -1L;

    private FirebaseRemoteConfig(FirebaseApp app) {
        this.app = app;
    }

    public static FirebaseRemoteConfig getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    public static FirebaseRemoteConfig getInstance(FirebaseApp app) {
        synchronized (INSTANCES) {
            FirebaseRemoteConfig config = INSTANCES.get(app);
            if (config == null) {
                config = new FirebaseRemoteConfig(app);
                INSTANCES.put(app, config);
            }
            return config;
        }
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaultsMap) {
        Map<String, String> converted = new HashMap<>();
        for (Map.Entry<String, Object> entry : defaultsMap.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof byte[]) {
                converted.put(entry.getKey(), new String((byte[]) value, StandardCharsets.UTF_8));
            } else if (value != null) {
                converted.put(entry.getKey(), value.toString());
            }
        }
        synchronized (this) {
            defaults.clear();
            defaults.putAll(converted);
        }
        return Tasks.forResult(null);
    }

    /** Reads a defaults XML resource: defaultsMap / entry / key + value. */
    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, Object> parsed = new HashMap<>();
        Context context = app.getApplicationContext();
        try (XmlResourceParser parser = context.getResources().getXml(resourceId)) {
            String currentTag = null;
            String key = null;
            String value = null;
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    currentTag = parser.getName();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName())) {
                        if (key != null && value != null) {
                            parsed.put(key, value);
                        } else {
                            Log.w(TAG, "An entry in the defaults XML has an invalid key and/or value tag.");
                        }
                        key = null;
                        value = null;
                    }
                    currentTag = null;
                } else if (event == XmlPullParser.TEXT && currentTag != null) {
                    if ("key".equals(currentTag)) {
                        key = parser.getText();
                    } else if ("value".equals(currentTag)) {
                        value = parser.getText();
                    }
                }
                event = parser.next();
            }
        } catch (Exception e) {
            Log.e(TAG, "Encountered an error while parsing the defaults XML file.", e);
        }
        return setDefaultsAsync(parsed);
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        synchronized (this) {
            this.settings = settings;
        }
        return Tasks.forResult(null);
    }

    public synchronized FirebaseRemoteConfigSettings getConfigSettings() {
        return settings;
    }

    /** The values of the absent config server: none, unless a test publishes one. */
    private static final Map<String, String> SERVER = new HashMap<>();

    /** Puts value under key on the config server, as its console would (null takes it off); the next fetch gets it. */
    public static void publishForTest(String key, String value) {
        synchronized (SERVER) {
            if (value == null) SERVER.remove(key); else SERVER.put(key, value);
        }
    }

    /** There is no config server; the fetch ends at once with what a test published. */
    public Task<Void> fetch() {
        return fetch(settings.getMinimumFetchIntervalInSeconds());
    }

    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        synchronized (this) {
            synchronized (SERVER) {
                // The interval is ignored, so each call reloads the published values; the SDK
                // returns its cached fetch while the last one is younger than the interval.
                fetched.clear();
                fetched.putAll(SERVER);
            }
            // Always success; FAILURE and THROTTLED are never set here.
            lastFetchStatus = LAST_FETCH_STATUS_SUCCESS;
            lastFetchTimeMillis = System.currentTimeMillis();
        }
        return Tasks.forResult(null);
    }

    /** Activates the fetched values; true only when that changed the active config. */
    public Task<Boolean> activate() {
        synchronized (this) {
            // Compares contents, so activating a new fetch that brings identical values returns
            // false; the SDK returns true for any fetch not yet activated.
            if (fetched.equals(active)) {
                return Tasks.forResult(false);
            }
            active.clear();
            active.putAll(fetched);
            return Tasks.forResult(true);
        }
    }

    public Task<Boolean> fetchAndActivate() {
        fetch();
        return activate();
    }

    public Task<Void> reset() {
        synchronized (this) {
            // Settings are kept; the SDK's reset also returns the config settings to their
            // defaults.
            defaults.clear();
            fetched.clear();
            active.clear();
            lastFetchStatus = LAST_FETCH_STATUS_NO_FETCH_YET;
            lastFetchTimeMillis = -1L;
        }
        return Tasks.forResult(null);
    }

    public synchronized int getLastFetchStatus() {
        return lastFetchStatus;
    }

    public synchronized long getFetchTimeMillis() {
        return lastFetchTimeMillis;
    }

    public String getString(String key) {
        return getValue(key).asString();
    }

    public boolean getBoolean(String key) {
        Value value = value(key);
        if (value.source == VALUE_SOURCE_REMOTE) {
            if (TRUE_REGEX.matcher(value.value).matches()) return true;
            if (FALSE_REGEX.matcher(value.value).matches()) return false;
            value = defaultValue(key);
        }
        if (value.source == VALUE_SOURCE_DEFAULT) {
            if (TRUE_REGEX.matcher(value.value).matches()) return true;
            if (FALSE_REGEX.matcher(value.value).matches()) return false;
            logNotConvertible(key, "Boolean");
        }
        return DEFAULT_VALUE_FOR_BOOLEAN;
    }

    public long getLong(String key) {
        Value value = value(key);
        Long parsed = value.source == VALUE_SOURCE_STATIC ? null : parseLong(value.value);
        if (parsed == null && value.source == VALUE_SOURCE_REMOTE) {
            parsed = parseLong(defaultValue(key).value);
        }
        if (parsed == null) {
            if (value.source != VALUE_SOURCE_STATIC) logNotConvertible(key, "Long");
            return DEFAULT_VALUE_FOR_LONG;
        }
        return parsed;
    }

    public double getDouble(String key) {
        Value value = value(key);
        Double parsed = value.source == VALUE_SOURCE_STATIC ? null : parseDouble(value.value);
        if (parsed == null && value.source == VALUE_SOURCE_REMOTE) {
            parsed = parseDouble(defaultValue(key).value);
        }
        if (parsed == null) {
            if (value.source != VALUE_SOURCE_STATIC) logNotConvertible(key, "Double");
            return DEFAULT_VALUE_FOR_DOUBLE;
        }
        return parsed;
    }

    public FirebaseRemoteConfigValue getValue(String key) {
        return value(key);
    }

    private synchronized Value value(String key) {
        String remote = active.get(key);
        if (remote != null) {
            return new Value(remote, VALUE_SOURCE_REMOTE);
        }
        return defaultValue(key);
    }

    public synchronized Map<String, FirebaseRemoteConfigValue> getAll() {
        Map<String, FirebaseRemoteConfigValue> all = new TreeMap<>();
        TreeSet<String> keys = new TreeSet<>(defaults.keySet());
        keys.addAll(active.keySet());
        for (String key : keys) {
            all.put(key, getValue(key));
        }
        return all;
    }

    public synchronized java.util.Set<String> getKeysByPrefix(String prefix) {
        TreeSet<String> keys = new TreeSet<>();
        String p = prefix == null ? "" : prefix;
        for (String key : defaults.keySet()) if (key.startsWith(p)) keys.add(key);
        for (String key : active.keySet()) if (key.startsWith(p)) keys.add(key);
        return keys;
    }

    private synchronized Value defaultValue(String key) {
        String value = defaults.get(key);
        return value != null ? new Value(value, VALUE_SOURCE_DEFAULT) : new Value(DEFAULT_VALUE_FOR_STRING, VALUE_SOURCE_STATIC);
    }

    private static Long parseLong(String value) {
        try {
            return Long.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Double parseDouble(String value) {
        try {
            return Double.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static void logNotConvertible(String key, String type) {
        Log.w(TAG, String.format("No value of type '%s' exists for parameter key '%s'.", type, key));
    }

    /** One config value with where it came from. */
    static final class Value implements FirebaseRemoteConfigValue {
        final String value;
        final int source;

        Value(String value, int source) {
            this.value = value;
            this.source = source;
        }

        @Override
        public long asLong() {
            if (source == VALUE_SOURCE_STATIC) return DEFAULT_VALUE_FOR_LONG;
            Long parsed = parseLong(value);
            if (parsed == null) throw new IllegalArgumentException(String.format("[Value: %s] cannot be converted to a %s.", value, "long"));
            return parsed;
        }

        @Override
        public double asDouble() {
            if (source == VALUE_SOURCE_STATIC) return DEFAULT_VALUE_FOR_DOUBLE;
            Double parsed = parseDouble(value);
            if (parsed == null) throw new IllegalArgumentException(String.format("[Value: %s] cannot be converted to a %s.", value, "double"));
            return parsed;
        }

        @Override
        public String asString() {
            return source == VALUE_SOURCE_STATIC ? DEFAULT_VALUE_FOR_STRING : value;
        }

        @Override
        public byte[] asByteArray() {
            return source == VALUE_SOURCE_STATIC ? DEFAULT_VALUE_FOR_BYTE_ARRAY : value.getBytes(StandardCharsets.UTF_8);
        }

        @Override
        public boolean asBoolean() {
            if (source == VALUE_SOURCE_STATIC) return DEFAULT_VALUE_FOR_BOOLEAN;
            if (TRUE_REGEX.matcher(value).matches()) return true;
            if (FALSE_REGEX.matcher(value).matches()) return false;
            throw new IllegalArgumentException(String.format("[Value: %s] cannot be converted to a %s.", value, "boolean"));
        }

        @Override
        public int getSource() {
            return source;
        }
    }
}

// Stand-in for com.google.firebase.FirebaseApp (firebase-common). Apps register by name in this
// process and getInstance(name) finds them. The default app is created on first use from the
// running Application, as FirebaseInitProvider does on a device; when the build carries no
// google-services values the default app is keyed by the package name. No outside host is used.
package com.google.firebase;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class FirebaseApp {
    public static final String DEFAULT_APP_NAME = "[DEFAULT]";
    private static final String TAG = "FirebaseApp";
    private static final Object LOCK = new Object();
    private static final Map<String, FirebaseApp> INSTANCES = new LinkedHashMap<>();

    private final Context applicationContext;
    private final String name;
    private final FirebaseOptions options;
    private final AtomicBoolean deleted = new AtomicBoolean(false);
    private boolean dataCollectionDefaultEnabled = true;

    private FirebaseApp(Context applicationContext, String name, FirebaseOptions options) {
        this.applicationContext = applicationContext;
        this.name = name;
        this.options = options;
    }

    public static List<FirebaseApp> getApps(Context context) {
        synchronized (LOCK) {
            return Collections.unmodifiableList(new ArrayList<>(INSTANCES.values()));
        }
    }

    public static FirebaseApp getInstance() {
        synchronized (LOCK) {
            FirebaseApp app = INSTANCES.get(DEFAULT_APP_NAME);
            if (app != null) {
                return app;
            }
        }
        Context context = StandInContext.currentApplication();
        FirebaseApp app = context == null ? null : initializeDefault(context);
        if (app == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process. "
                    + "Make sure to call FirebaseApp.initializeApp(Context) first.");
        }
        return app;
    }

    public static FirebaseApp getInstance(String name) {
        synchronized (LOCK) {
            FirebaseApp app = INSTANCES.get(normalize(name));
            if (app != null) {
                return app;
            }
            List<String> names = new ArrayList<>(INSTANCES.keySet());
            String available = names.isEmpty() ? "" : "Available app names: " + String.join(", ", names);
            throw new IllegalStateException(String.format("FirebaseApp with name %s doesn't exist. %s", name, available));
        }
    }

    /** Creates the default app from the google-services resources; returns the existing one if present. */
    public static FirebaseApp initializeApp(Context context) {
        synchronized (LOCK) {
            FirebaseApp existing = INSTANCES.get(DEFAULT_APP_NAME);
            if (existing != null) {
                return existing;
            }
        }
        FirebaseOptions options = FirebaseOptions.fromResource(context);
        if (options == null) {
            Log.w(TAG, "Default FirebaseApp failed to initialize because no default options were found.");
            return null;
        }
        return initializeApp(context, options);
    }

    public static FirebaseApp initializeApp(Context context, FirebaseOptions options) {
        return initializeApp(context, options, DEFAULT_APP_NAME);
    }

    public static FirebaseApp initializeApp(Context context, FirebaseOptions options, String name) {
        String normalized = normalize(name);
        Context applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        synchronized (LOCK) {
            if (INSTANCES.containsKey(normalized)) {
                throw new IllegalStateException("FirebaseApp name " + normalized + " already exists!");
            }
            if (applicationContext == null) {
                throw new NullPointerException("Application context cannot be null.");
            }
            FirebaseApp app = new FirebaseApp(applicationContext, normalized, options);
            INSTANCES.put(normalized, app);
            return app;
        }
    }

    /** The init provider's work: the default app from resources, or keyed by the package name. */
    private static FirebaseApp initializeDefault(Context context) {
        FirebaseApp app = initializeApp(context);
        if (app != null) {
            return app;
        }
        FirebaseOptions options = new FirebaseOptions.Builder()
                .setApplicationId(context.getPackageName())
                .setProjectId(context.getPackageName())
                .build();
        synchronized (LOCK) {
            FirebaseApp existing = INSTANCES.get(DEFAULT_APP_NAME);
            if (existing != null) {
                return existing;
            }
            Context applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            FirebaseApp created = new FirebaseApp(applicationContext, DEFAULT_APP_NAME, options);
            INSTANCES.put(DEFAULT_APP_NAME, created);
            return created;
        }
    }

    private static String normalize(String name) {
        return name.trim();
    }

    public Context getApplicationContext() {
        checkNotDeleted();
        return applicationContext;
    }

    public String getName() {
        checkNotDeleted();
        return name;
    }

    public FirebaseOptions getOptions() {
        checkNotDeleted();
        return options;
    }

    public boolean isDefaultApp() {
        return DEFAULT_APP_NAME.equals(name);
    }

    public boolean isDataCollectionDefaultEnabled() {
        checkNotDeleted();
        return dataCollectionDefaultEnabled;
    }

    public void setDataCollectionDefaultEnabled(Boolean enabled) {
        checkNotDeleted();
        dataCollectionDefaultEnabled = enabled == null || enabled;
    }

    public void delete() {
        if (deleted.compareAndSet(false, true)) {
            synchronized (LOCK) {
                INSTANCES.remove(name);
            }
        }
    }

    private void checkNotDeleted() {
        if (deleted.get()) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FirebaseApp && name.equals(((FirebaseApp) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return "FirebaseApp{name=" + name + ", options=" + options + "}";
    }
}

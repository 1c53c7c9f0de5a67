// Stand-in helper for the Firebase stand-ins (no real Firebase SDK is on the class path).
// Finds the running Application the way FirebaseInitProvider would see it, so the default app
// can be created when nothing registered it first. Nothing here reaches an outside host.
package com.google.firebase;

import android.app.Application;
import android.content.Context;

final class StandInContext {
    private StandInContext() {}

    /** The process's Application, or null when none is running yet. */
    static Context currentApplication() {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Object app = activityThread.getMethod("currentApplication").invoke(null);
            return app instanceof Application ? (Application) app : null;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}

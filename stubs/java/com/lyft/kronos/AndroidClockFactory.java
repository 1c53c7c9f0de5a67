// Stand-in for com.lyft.kronos.AndroidClockFactory (Kronos). This build must not reach an NTP host,
// so the clock syncs to the device clock: a sync records the device's wall time against the
// monotonic clock (offset 0) in the preferences file Kronos uses, and later readings advance from
// that record by the monotonic clock, as Kronos does between syncs.
package com.lyft.kronos;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import java.util.List;

public final class AndroidClockFactory {
    public static final String SHARED_PREFERENCES_NAME = "com.lyft.kronos.shared_preferences";

    private AndroidClockFactory() {}

    public static Clock createDeviceClock() {
        return new Clock() {
            @Override
            public long getCurrentTimeMs() {
                return System.currentTimeMillis();
            }

            @Override
            public long getElapsedTimeMs() {
                return SystemClock.elapsedRealtime();
            }
        };
    }

    public static KronosClock createKronosClock(Context context) {
        return createKronosClock(context, null, null, 0L, 0L, 0L, 0L);
    }

    /**
     * In this stub every argument except the context is ignored and nothing is fetched, unlike
     * Kronos, which queries the given NTP hosts using these timeouts and cache limits; only the
     * listener is passed on.
     */
    public static KronosClock createKronosClock(Context context, SyncListener syncListener, List<String> ntpHosts,
                                                long requestTimeoutMs, long minWaitTimeBetweenSyncMs,
                                                long cacheExpirationMs, long maxNtpResponseTimeMs) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return new DeviceSyncedClock(app.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE),
                createDeviceClock(), syncListener);
    }

    public interface SyncListener {
        void onStartSync(String host);

        void onSuccess(long ticksDelta, long responseTimeMs);

        void onError(String host, Throwable throwable);
    }

    private static final class DeviceSyncedClock implements KronosClock {
        private static final String KEY_CURRENT_TIME = "com.lyft.kronos.cached_current_time";
        private static final String KEY_ELAPSED_TIME = "com.lyft.kronos.cached_elapsed_time";
        private static final String KEY_OFFSET = "com.lyft.kronos.cached_offset";
        private static final String HOST = "device-clock";

        private final SharedPreferences cache;
        private final Clock deviceClock;
        private final SyncListener listener;

        DeviceSyncedClock(SharedPreferences cache, Clock deviceClock, SyncListener listener) {
            this.cache = cache;
            this.deviceClock = deviceClock;
            this.listener = listener;
        }

        /**
         * Always returns true and reports the host device-clock to the listener, whereas Kronos
         * contacts NTP servers and returns false when none answers.
         */
        @Override
        public synchronized boolean sync() {
            if (listener != null) listener.onStartSync(HOST);
            long now = deviceClock.getCurrentTimeMs();
            long elapsed = deviceClock.getElapsedTimeMs();
            cache.edit().putLong(KEY_CURRENT_TIME, now).putLong(KEY_ELAPSED_TIME, elapsed).putLong(KEY_OFFSET, 0L).apply();
            if (listener != null) listener.onSuccess(0L, 0L);
            return true;
        }

        @Override
        public void syncInBackground() {
            Thread thread = new Thread(this::sync, "kronos-sync");
            thread.setDaemon(true);
            thread.start();
        }

        @Override
        public synchronized Long getCurrentNtpTimeMs() {
            long cachedElapsed = cache.getLong(KEY_ELAPSED_TIME, -1L);
            long elapsedNow = deviceClock.getElapsedTimeMs();
            if (cachedElapsed < 0 || elapsedNow < cachedElapsed) {
                // No sync yet, or the device rebooted since (the monotonic clock restarted).
                return null;
            }
            return cache.getLong(KEY_CURRENT_TIME, 0L) + cache.getLong(KEY_OFFSET, 0L) + (elapsedNow - cachedElapsed);
        }

        @Override
        public KronosTime getCurrentTime() {
            Long ntp = getCurrentNtpTimeMs();
            if (ntp == null) {
                return new KronosTime(deviceClock.getCurrentTimeMs(), null);
            }
            long sinceSync = deviceClock.getElapsedTimeMs() - cache.getLong(KEY_ELAPSED_TIME, 0L);
            return new KronosTime(ntp, sinceSync);
        }

        @Override
        public long getCurrentTimeMs() {
            return getCurrentTime().getPosixTimeMs();
        }

        @Override
        public long getElapsedTimeMs() {
            return deviceClock.getElapsedTimeMs();
        }

        /**
         * Empty in this stub, whereas Kronos stops its background syncing here.
         */
        @Override
        public void shutdown() {}
    }
}

// Stand-in for com.lyft.kronos.KronosClock (Kronos): a clock kept in step with a time source.
package com.lyft.kronos;

public interface KronosClock extends Clock {
    KronosTime getCurrentTime();

    /** The synced time, or null before the first sync. */
    Long getCurrentNtpTimeMs();

    boolean sync();

    void syncInBackground();

    void shutdown();
}

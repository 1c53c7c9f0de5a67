// Stand-in for com.lyft.kronos.KronosTime (Kronos): a time and how long ago it was last synced.
package com.lyft.kronos;

public final class KronosTime {
    private final long posixTimeMs;
    private final Long timeSinceLastNtpSyncMs;

    public KronosTime(long posixTimeMs, Long timeSinceLastNtpSyncMs) {
        this.posixTimeMs = posixTimeMs;
        this.timeSinceLastNtpSyncMs = timeSinceLastNtpSyncMs;
    }

    public long getPosixTimeMs() { return posixTimeMs; }

    /** Null when the time came from the device clock rather than a sync. */
    public Long getTimeSinceLastNtpSyncMs() { return timeSinceLastNtpSyncMs; }

    @Override
    public String toString() {
        return "KronosTime(posixTimeMs=" + posixTimeMs + ", timeSinceLastNtpSyncMs=" + timeSinceLastNtpSyncMs + ")";
    }
}

/*
 * One scheduled task class serves two owners, chosen by kind. The cache branch works under the
 * cache's lock and records I/O failures in the cache's flags instead of throwing them. The pool
 * branch scans every pooled connection to count in-use and idle ones and to find the one idle
 * longest. It then either computes when to look again or evicts that connection and asks to run
 * again at once.
 */
package app.diskcache;

import java.io.IOException;
import java.net.Socket;
import java.util.concurrent.ConcurrentLinkedQueue;

import okhttp3.internal.Util;
import okio.Okio;


import okhttp3.internal.connection.RealConnectionPool;
import okhttp3.internal.connection.RealConnection;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.internal.concurrent.Task;

/**
 * kind 0 trims a DiskLruCache and rebuilds its journal; any other kind cleans idle connections
 * from a RealConnectionPool. runOnce returns the nanoseconds until the next run. The cache branch
 * always returns -1, and the pool branch returns -1 when the pool is empty.
 */
public final class MaintenanceTask extends Task {

    public final int kind;
    public final Object target;

    public MaintenanceTask(int kind, Object taskRunner, String threadName) {
        super(threadName, true);
        this.kind = kind;
        this.target = taskRunner;
    }

    @Override
    public long runOnce() {
        long nextDelayNanos;
        switch (kind) {
            case 0: {
                DiskLruCache cache = (DiskLruCache) target;
                synchronized (cache) {
                    if (cache.initialized && !cache.closed) {
                        try {
                            cache.trimToSize();
                        } catch (Exception e) {
                            if (!(e instanceof IOException)) {
                                throw e;
                            }
                            // A failed trim is only flagged; non-I/O exceptions still propagate.
                            cache.mostRecentTrimFailed = true;
                        }
                        try {
                            if (cache.journalRebuildRequired()) {
                                cache.rebuildJournal();
                                // The redundant operation count is reset only after a successful
                                // rebuild.
                                cache.redundantOpCount = 0;
                            }
                        } catch (IOException e) {
                            cache.mostRecentRebuildFailed = true;
                            // After a failed rebuild, journal writes go to a sink that discards
                            // everything.
                            cache.journalWriter = Okio.buffer(Okio.blackhole());
                        }
                    }
                }
                nextDelayNanos = -1L;
                break;
            }
            default: {
                RealConnectionPool connectionPool = (RealConnectionPool) target;
                long jNow = System.nanoTime();
                // performing cleanup
                int idleConnectionCount = 0;
                int inUseConnectionCount = 0;
                RealConnection longestIdleConnection = null;
                // Starting at the smallest long lets the first idle connection become the
                // candidate.
                long longestIdleDurationNs = Long.MIN_VALUE;

                for (RealConnection connection : (ConcurrentLinkedQueue<RealConnection>) connectionPool.connections) {
                    Intrinsics.checkNotNullExpressionValue(connection, "connection");
                    synchronized (connection) {
                        if (connectionPool.pruneAndGetAllocationCount(connection, jNow) > 0) {
                            inUseConnectionCount++;
                        } else {
                            idleConnectionCount++;
                            long idleDurationNs = jNow - connection.getIdleAtNs$okhttp();
                            if (idleDurationNs > longestIdleDurationNs) {
                                longestIdleDurationNs = idleDurationNs;
                                longestIdleConnection = connection;
                            }
                        }
                    }
                }

                // No eviction is due while the longest idle time is under the keep-alive and the
                // idle count is within the limit. With a 5 minute keep-alive and a connection idle
                // for 2 minutes, the next run is in 3 minutes. With only busy connections it waits
                // a full keep-alive, and with none it returns -1.
                if (longestIdleDurationNs < connectionPool.keepAliveDurationNs && idleConnectionCount <= connectionPool.maxIdleConnections) {
                    if (idleConnectionCount > 0) {
                        nextDelayNanos = connectionPool.keepAliveDurationNs - longestIdleDurationNs;
                    } else if (inUseConnectionCount > 0) {
                        nextDelayNanos = connectionPool.keepAliveDurationNs;
                    } else {
                        nextDelayNanos = -1L;
                    }
                } else {
                    Intrinsics.checkNotNull(longestIdleConnection);
                    // Only evict the connection if it is still idle and unchanged since the scan
                    synchronized (longestIdleConnection) {
                        // The connection's lock was released after the scan, so a connection that
                        // has gained a call since then is kept, and 0 requests an immediate
                        // rescan.
                        if (!longestIdleConnection.getCalls().isEmpty()) {
                            return 0L;
                        } else if (longestIdleConnection.getIdleAtNs$okhttp() + longestIdleDurationNs != jNow) {
                            return 0L;
                        } else {
                            longestIdleConnection.setNoNewExchanges(true);
                            connectionPool.connections.remove(longestIdleConnection);
                            // Returning 0 makes the task run again right away to look for more
                            // connections to evict.
                            nextDelayNanos = 0L;
                        }
                    }

                    // The socket is closed after the connection's lock is released.
                    Socket socket = longestIdleConnection.socket();
                    Intrinsics.checkNotNull(socket);
                    Util.closeQuietly(socket);
                    if (connectionPool.connections.isEmpty()) {
                        // With no connections left, pending cleanup runs are cancelled.
                        connectionPool.cleanupQueue.cancelAll();
                    }
                }
                break;
            }
        }
        return nextDelayNanos;
    }
}

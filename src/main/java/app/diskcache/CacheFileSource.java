/*
 * Tees a response body into a cache entry: each read pulls bytes from the upstream source into the
 * caller's buffer and copies the same bytes into the entry's sink. The closed flag makes the entry
 * finish only once, either by closing the sink at end of stream or by aborting the edit after an
 * I/O failure or an early close.
 */
package app.diskcache;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.internal.Util;
import okhttp3.internal.cache.CacheRequest;

import okio.BufferedSink;
import okio.RealBufferedSink;
import okio.BufferedSource;
import okio.Source;
import okio.Buffer;
import okio.Timeout;

import kotlin.jvm.internal.Intrinsics;

public final class CacheFileSource implements Source {

    public final BufferedSource source;
    public final CacheRequest editor;
    public boolean closed;
    public final BufferedSink sink;

    public CacheFileSource(BufferedSource snapshotResponse, CacheRequest editor, RealBufferedSink entrySinkResponse) {
        this.source = snapshotResponse;
        this.editor = editor;
        this.sink = entrySinkResponse;
    }

    @Override
    public void close() throws IOException {
        // Closing before the end first tries to drain the rest within 100 ms. Draining goes
        // through read, which closes the cache sink on reaching -1. Only if draining fails is the
        // edit aborted.
        if (!closed && !Util.discard(this, 100, TimeUnit.MILLISECONDS)) {
            closed = true;
            ((CacheRequest) editor).abort();
        }
        source.close();
    }

    @Override
    public long read(Buffer sink, long byteCount) {
        Intrinsics.checkNotNullParameter(sink, "sink");
        try {
            long read;
            try {
                read = source.read(sink, byteCount);
            } catch (Exception e) {
                if (e instanceof IOException && !closed) {
                    closed = true;
                    ((CacheRequest) editor).abort();
                }
                throw e;
            }
            BufferedSink cacheSink = this.sink;
            if (read == -1) {
                if (!closed) {
                    closed = true;
                    cacheSink.close();
                }
                return -1;
            } else {
                // Copy the bytes just read into the cache entry as well
                Buffer buffer = cacheSink.getBuffer();
                // The new bytes sit at the tail of the caller's buffer. With 100 bytes already
                // there and 50 read, size is 150, so bytes 100 to 149 are copied.
                sink.copyTo(buffer, sink.size() - read, read);
                cacheSink.emitCompleteSegments();
                return read;
            }
        } catch (Throwable thrown) {
            // Rethrows the caught throwable unchanged, checked ones included, without declaring
            // them.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Timeout timeout() {
        return source.timeout();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

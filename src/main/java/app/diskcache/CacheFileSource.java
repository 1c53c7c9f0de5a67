package app.diskcache;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.internal.Util;
import app.headers.DiskCacheRequest;

import bytestream.BufferedByteSink;
import bytestream.BufferedByteSinkImpl;
import bytestream.BufferedByteSource;
import bytestream.ByteSource;
import bytestream.SegmentBuffer;
import bytestream.StreamTimeout;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards reads from source and copies every byte read into the cache sink. closed ensures the
 * entry is finished or aborted at most once.
 */
public final class CacheFileSource implements ByteSource {

    public final BufferedByteSource source;
    public final CacheEditor editor;
    public boolean closed;
    public final BufferedByteSink sink;

    public CacheFileSource(BufferedByteSource snapshotResponse, DiskCacheRequest editor, BufferedByteSinkImpl entrySinkResponse) {
        this.source = snapshotResponse;
        this.editor = editor;
        this.sink = entrySinkResponse;
    }

    @Override
    public void close() throws IOException {
        // Closing before end of input aborts the cache edit unless discard returns true.
        if (!closed && !Util.discard(this, TimeUnit.MILLISECONDS)) {
            closed = true;
            ((DiskCacheRequest) editor).abort();
        }
        source.close();
    }

    @Override
    public long read(SegmentBuffer sink, long byteCount) {
        Intrinsics.checkNotNullParameter(sink, "sink");
        try {
            long read;
            try {
                read = source.read(sink, byteCount);
            } catch (Exception e) {
                // Only an IOException aborts the edit; other exceptions leave it open.
                if (e instanceof IOException && !closed) {
                    closed = true;
                    ((DiskCacheRequest) editor).abort();
                }
                throw e;
            }
            BufferedByteSink cacheSink = this.sink;
            // End of input closes the cache sink, completing the entry, and does so only once.
            if (read == -1) {
                if (!closed) {
                    closed = true;
                    cacheSink.close();
                }
                return -1;
            } else {
                // Copy the bytes just read into the cache entry as well
                SegmentBuffer buffer = cacheSink.getBuffer();
                // The new bytes are the last read bytes of sink. With size 100 and read 30,
                // offsets 70 to 99 are copied.
                sink.copyTo(sink.size - read, read, buffer);
                cacheSink.emitCompleteSegments();
                return read;
            }
        } catch (Throwable thrown) {
            // Rethrows checked exceptions unchanged without declaring them.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public StreamTimeout timeout() {
        return source.timeout();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

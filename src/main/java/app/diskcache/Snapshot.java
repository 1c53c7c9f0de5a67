/*
 * Hands out the sources opened by Entry.snapshot together with the entry key and the sequence
 * number at that time. Closing the snapshot quietly closes each source, which for sources wrapped
 * in EntryFileSource also releases the entry's open-reader count.
 */
package app.diskcache;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.internal.Util;

import okio.Source;

import kotlin.jvm.internal.Intrinsics;

public final class Snapshot implements Closeable {

    public final DiskLruCache cache;
    public final String key;
    public final long sequenceNumber;
    public final List sources;

    public Snapshot(DiskLruCache cache, String key, long sequenceNumber, ArrayList sources, long[] lengths) {
        Intrinsics.checkNotNullParameter(cache, "this$0");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(lengths, "lengths");
        this.cache = cache;
        this.key = key;
        this.sequenceNumber = sequenceNumber;
        this.sources = sources;
    }

    @Override
    public void close() {
        for (Object next : sources) {
            Util.closeQuietly((Source) next);
        }
    }
}

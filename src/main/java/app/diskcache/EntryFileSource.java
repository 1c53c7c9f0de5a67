/*
 * Wraps a source opened on a cache entry so that closing it releases that entry's open-reader
 * count under the cache lock. When the last reader of a zombie entry closes, the entry is removed.
 */
package app.diskcache;

import java.io.IOException;

import okio.ForwardingSource;
import okio.Source;

public final class EntryFileSource extends ForwardingSource {
    public final DiskLruCache cache;
    public final Entry entry;
    public boolean closed;

    public EntryFileSource(Source source,
                           DiskLruCache cache, Entry entry) {
        super(source);
        this.cache = cache;
        this.entry = entry;
    }

    @Override
    public void close() throws IOException {
        super.close();
        // The flag makes repeated closes decrement the count only once.
        if (closed) {
            return;
        }
        closed = true;
        synchronized (cache) {
            if (--entry.successCount == 0 && entry.zombie) {
                cache.removeEntry(entry);
            }
        }
    }
}

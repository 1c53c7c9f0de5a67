/*
 * Describes one cache key on disk: it derives the clean and temporary file paths for each value
 * slot and opens readable snapshots of the clean files. successCount, zombie and currentEditor are
 * shared with EntryFileSource and the cache, and together they decide when an entry whose files
 * are still being read may be removed.
 */
package app.diskcache;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.internal.Util;
import okio.Okio;
import app.webdialog.EntryEditor;

import okio.Source;

import kotlin.jvm.internal.Intrinsics;

public final class Entry {

    public final DiskLruCache cache;

    // Lengths of this entry's files.
    public final long[] lengths;
    public final ArrayList cleanFiles;
    public final ArrayList dirtyFiles;

    public final String key;

    public boolean readable;

    // The ongoing edit or null if this entry is not being edited.
    public EntryEditor currentEditor;

    // Number of sources opened on this entry that are still open.
    public int successCount;

    public long sequenceNumber;

    public boolean zombie;

    public Entry(DiskLruCache cache, String key) {
        Intrinsics.checkNotNullParameter(cache, "this$0");
        Intrinsics.checkNotNullParameter(key, "key");
        this.cache = cache;
        this.key = key;
        int valueCount = cache.valueCount;
        this.lengths = new long[valueCount];
        cleanFiles = new ArrayList<>();
        dirtyFiles = new ArrayList<>();
        // Store everything in the same directory
        StringBuilder fileBuilder = new StringBuilder(key).append('.');
        int truncateTo = fileBuilder.length();
        for (int i = 0; i < valueCount; i++) {
            fileBuilder.append(i);
            cleanFiles.add(new File(cache.directory, fileBuilder.toString()));
            fileBuilder.append(".tmp");
            dirtyFiles.add(new File(cache.directory, fileBuilder.toString()));
            fileBuilder.setLength(truncateTo);
        }
    }

    /**
     * Returns a snapshot of this entry. This opens all streams eagerly, or returns null if the
     * entry can't be read.
     */
    public Snapshot snapshot() {
        byte[] emptyBytes = Util.EMPTY_BYTE_ARRAY;
        if (!readable) {
            return null;
        }
        DiskLruCache diskLruCache = cache;
        // When the file system is not civilized, an entry that is being edited or is marked zombie
        // yields no snapshot. A civilized file system skips that check.
        if (diskLruCache.civilizedFileSystem || (currentEditor == null && !zombie)) {
            ArrayList sources = new ArrayList();
            // The lengths are cloned so the array handed to the snapshot is not this entry's live
            // array.
            long[] lengthsCopy = lengths.clone();
            try {
                int valueCount = diskLruCache.valueCount;
                for (int i = 0; i < valueCount; i++) {
                    File file = (File) cleanFiles.get(i);
                    Source fileSource = Okio.source(file);
                    Object wf = fileSource;

                    if (!diskLruCache.civilizedFileSystem) {
                        // Each wrapped source counts as an open reader, and closing it through
                        // EntryFileSource decrements the count. A failure to open a later file
                        // happens before that file's own increment, so the counts stay balanced.
                        successCount++;
                        wf = new EntryFileSource(fileSource, diskLruCache, this);
                    }
                    sources.add(wf);
                }
                return new Snapshot(cache, key, sequenceNumber, sources, lengthsCopy);
            } catch (Exception e) {
                if (!(e instanceof FileNotFoundException)) {
                    throw e;
                }
                // A missing clean file makes the entry unusable. Sources opened so far are closed,
                // which also releases their counts, and the entry is removed; an I/O failure
                // during removal is ignored.
                for (Object o : sources) {
                    Util.closeQuietly((Source) o);
                }
                try {
                    diskLruCache.removeEntry(this);
                } catch (Exception removeFailure) {
                    if (!(removeFailure instanceof IOException)) {
                        throw removeFailure;
                    }
                }

                return null;
            }
        }
        return null;
    }
}

/*
 * ImageState that carries one Uri and compares, hashes and prints by that Uri alone.
 */
package state;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class ExportDone extends ImageState {
    public final Uri uri;

    public ExportDone(Uri uri) {
        this.uri = uri;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof ExportDone)) {
            return false;
        }

        final ExportDone exportDone = (ExportDone) o;
        // Intrinsics.areEqual is null-safe, so two instances holding null uris compare equal here.
        if (!Intrinsics.areEqual(this.uri, exportDone.uri)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Unlike equals, this dereferences uri, so hashing needs a non-null uri.
        return uri.hashCode();
    }

    @Override
    public final String toString() {
        return "ExportDone(uri=" + uri + ')';
    }
}

/*
 * ProcessPickState carrying a Uri and a service string, with equality, hashing and printing over
 * both fields in that order.
 */
package state;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class ProcessPickEditorImageDone extends ProcessPickState {
    public final Uri uri;

    public final String service;

    public ProcessPickEditorImageDone(Uri uri, String service) {
        super();
        this.uri = uri;
        this.service = service;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof ProcessPickEditorImageDone)) return false;
            ProcessPickEditorImageDone temp = (ProcessPickEditorImageDone) o;
            // Both comparisons go through the null-safe Intrinsics.areEqual, uri first, then
            // service.
            if (!Intrinsics.areEqual(this.uri, temp.uri)) return false;
            if (!Intrinsics.areEqual(this.service, temp.service)) return false;
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int uriHash = this.uri.hashCode();
        int serviceHash = this.service.hashCode();
        // Combines as uri hash times 31 plus service hash; both fields must be non-null here,
        // since each is dereferenced.
        return uriHash * 31 + serviceHash;
    }

    @Override
    public final String toString() {
        return "ProcessPickEditorImageDone(uri=" + this.uri + ", service=" + this.service + ')';
    }
}

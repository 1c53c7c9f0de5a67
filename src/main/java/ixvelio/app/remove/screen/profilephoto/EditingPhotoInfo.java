/*
 * Value holder that pairs a photo Uri with an optional Float ratio; equals and hashCode compare
 * both fields.
 */
package ixvelio.app.remove.screen.profilephoto;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class EditingPhotoInfo {
    public final Float photoRatio;
    public final Uri uri;

    public EditingPhotoInfo(Uri uri, Float f) {
        this.uri = uri;
        this.photoRatio = f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditingPhotoInfo)) {
            return false;
        }
        EditingPhotoInfo editingPhotoInfo = (EditingPhotoInfo) obj;
        return Intrinsics.areEqual(this.uri, editingPhotoInfo.uri) && Intrinsics.areEqual(this.photoRatio, editingPhotoInfo.photoRatio);
    }

    @Override
    public final int hashCode() {
        // The hash is the uri hash times 31 plus the ratio hash, with 0 for a null ratio. uri must
        // be non-null here or this throws NullPointerException, while equals accepts null in both
        // fields.
        int hashCode = this.uri.hashCode() * 31;
        Float f = this.photoRatio;
        return hashCode + (f == null ? 0 : f.hashCode());
    }

    @Override
    public final String toString() {
        return "EditingPhotoInfo(uri=" + this.uri + ", photoRatio=" + this.photoRatio + ")";
    }
}

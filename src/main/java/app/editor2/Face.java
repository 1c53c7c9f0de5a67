/*
 * Immutable face record holding an id, a bitmap and whether the face can be selected, with value
 * equality over all three fields.
 */
package app.editor2;

import android.graphics.Bitmap;


import kotlin.jvm.internal.Intrinsics;


public final class Face {
    public final int id;
    public final Bitmap bitmap;
    public final boolean selectable;

    public Face(int id, Bitmap bitmap, boolean selectable) {
        // Rejects a null bitmap up front, which also keeps hashCode from failing on it.
        Intrinsics.checkNotNull(bitmap);
        this.id = id;
        this.bitmap = bitmap;
        this.selectable = selectable;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Face)) {
            return false;
        }
        Face face = (Face) obj;

        return this.id == face.id && Intrinsics.areEqual(bitmap, face.bitmap) && selectable == face.selectable;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination, ((id hash * 31) + bitmap hash) * 31 + selectable
        // hash, over the same fields that equals compares.
        return Boolean.hashCode(selectable) + ((bitmap.hashCode() + Integer.hashCode(id) * 31) * 31);
    }

    @Override
    public final String toString() {
        return new StringBuilder("Face(id=").append(id).append(", bitmap=").append(bitmap).append(", selectable=").append(selectable).append(")").toString();
    }
}

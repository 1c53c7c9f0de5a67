/*
 * Immutable value holding a source image and its uri, a LUT uri and bitmap, and the bitmap
 * produced by applying that LUT, with equality, hashing and text all built from these five fields.
 */
package app.ixvivel;

import android.graphics.Bitmap;
import android.net.Uri;
import kotlin.jvm.internal.Intrinsics;

public final class LutCache {

    public final Uri bitmapUri;

    public final Bitmap bitmap;

    public final Uri lutUri;

    public final Bitmap lutBitmap;

    public final Bitmap appliedLutBitmap;

    /**
     * The constructor stores the given references as they are; it does not copy the bitmaps.
     */
    public LutCache(Uri bitmapUri, Bitmap bitmap, Uri lutUri, Bitmap lutBitmap, Bitmap appliedLutBitmap) {
        this.bitmapUri = bitmapUri;
        this.bitmap = bitmap;
        this.lutUri = lutUri;
        this.lutBitmap = lutBitmap;
        this.appliedLutBitmap = appliedLutBitmap;
    }

    /**
     * Equal only when all five fields match under Intrinsics.areEqual. They are checked in declaration order.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof LutCache)) {
            return false;
        } else {
            LutCache cache = (LutCache) object;
            if (!Intrinsics.areEqual(this.bitmapUri, cache.bitmapUri)) {
                return false;
            } else if (!Intrinsics.areEqual(this.bitmap, cache.bitmap)) {
                return false;
            } else if (!Intrinsics.areEqual(this.lutUri, cache.lutUri)) {
                return false;
            } else if (!Intrinsics.areEqual(this.lutBitmap, cache.lutBitmap)) {
                return false;
            } else {
                if (!Intrinsics.areEqual(this.appliedLutBitmap, cache.appliedLutBitmap)) {
                    return false;
                }
                return true;
            }
        }
    }

    public int hashCode() {
        // Folds the field hashes in declaration order, multiplying by 31 between steps:
        // ((((bitmapUri*31 + bitmap)*31 + lutUri)*31 + lutBitmap)*31 + appliedLutBitmap). Because
        // equals compares the same five fields, equal caches give equal hashes.
        return this.appliedLutBitmap.hashCode() + ((this.lutBitmap.hashCode() + ((this.lutUri.hashCode() + ((this.bitmap.hashCode() + (this.bitmapUri.hashCode() * 31)) * 31)) * 31)) * 31);
    }

    public String toString() {
        // Prints the fields in declaration order under the label Cache.
        return "Cache(bitmapUri=" + this.bitmapUri + ", bitmap=" + this.bitmap + ", lutUri=" + this.lutUri + ", lutBitmap=" + this.lutBitmap + ", appliedLutBitmap=" + this.appliedLutBitmap + ")";
    }

}

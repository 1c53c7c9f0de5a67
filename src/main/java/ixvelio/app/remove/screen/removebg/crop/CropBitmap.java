/*
 * Holds one crop rectangle as a value: equality, hash code and text form all come from the
 * rectangle alone, so two instances with equal rects are interchangeable in comparisons and as
 * keys.
 */
package ixvelio.app.remove.screen.removebg.crop;

import android.graphics.Rect;

import kotlin.jvm.internal.Intrinsics;

import values.ValueResolver;

public final class CropBitmap extends ValueResolver {
    public final Rect rect;

    public CropBitmap(Rect rect) {
        this.rect = rect;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CropBitmap)) {
            return false;
        }
        CropBitmap other = (CropBitmap) o;
        if (!Intrinsics.areEqual(this.rect, other.rect)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Rect rect = this.rect;
        // A null rect hashes to 0, which matches equals treating two null rects as equal.
        return rect == null ? 0 : rect.hashCode();
    }

    @Override
    public final String toString() {
        return "CropBitmap(rect=" + this.rect + ")";
    }
}

/*
 * Immutable snapshot of the crop screen's state: the aspect ratio options, the cropped image and
 * mask with their saved paths, the rectangle used, and a loading state. New snapshots come from
 * copy, whose bit mask chooses field by field whether to keep the source value or take the one
 * passed in. The view model swaps these snapshots in a state flow, and RatioStateCollector reacts
 * to each one. equals and hashCode cover all seven fields, so the flow treats a copy with
 * identical fields as no change.
 */
package ixvelio.app.remove.screen.removebg.crop;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.List;

import app.cutout.CutoutState;

import kotlin.jvm.internal.Intrinsics;

public final class CropUiModel {
    /**
     * Must not be null, which the constructor checks; the view model starts with an empty list and
     * then replaces it with the real options.
     */
    public final List ratios;
    /**
     * Null until a crop completes; the collector forwards a result only when this field and
     * croppedMaskBitmap are both non-null.
     */
    public final Bitmap croppedBitmap;
    public final Bitmap croppedMaskBitmap;
    public final Rect cropRect;
    public final String croppedBitmapPath;
    public final String croppedMaskBitmapPath;
    /**
     * Null means nothing is loading, and the collector then dismisses the loading dialog; a
     * non-null value makes it show this state's message.
     */
    public final CutoutState progressLoading;

    public CropUiModel(List ratios, Bitmap croppedBitmap, Bitmap croppedMaskBitmap, Rect cropRect, String croppedBitmapPath, String croppedMaskBitmapPath, CutoutState progressLoading) {
        Intrinsics.checkNotNullParameter(ratios, "ratios");
        this.ratios = ratios;
        this.croppedBitmap = croppedBitmap;
        this.croppedMaskBitmap = croppedMaskBitmap;
        this.cropRect = cropRect;
        this.croppedBitmapPath = croppedBitmapPath;
        this.croppedMaskBitmapPath = croppedMaskBitmapPath;
        this.progressLoading = progressLoading;
    }

    // Each set bit in mask keeps the source's value for that field.
    public static CropUiModel copy(CropUiModel source, List newRatios, Bitmap newBitmap, Bitmap newMaskBitmap, Rect newRect, String newPath, String newMaskPath, CutoutState newProgress, int mask) {
        List ratios;
        // Bits: 1 ratios, 2 bitmap, 4 mask bitmap, 8 rect, 16 bitmap path, 32 mask path, 64
        // progress. Example: mask 126 = 2+4+8+16+32+64 keeps every field except ratios, so only
        // the ratio list is replaced.
        if ((mask & 1) != 0) {
            ratios = source.ratios;
        } else {
            ratios = newRatios;
        }
        Bitmap croppedBitmap = (mask & 2) != 0 ? source.croppedBitmap : newBitmap;
        Bitmap croppedMaskBitmap = (mask & 4) != 0 ? source.croppedMaskBitmap : newMaskBitmap;
        Rect cropRect = (mask & 8) != 0 ? source.cropRect : newRect;
        String croppedBitmapPath = (mask & 16) != 0 ? source.croppedBitmapPath : newPath;
        String croppedMaskBitmapPath = (mask & 0x20) != 0 ? source.croppedMaskBitmapPath : newMaskPath;
        CutoutState progressLoading = (mask & 0x40) != 0 ? source.progressLoading : newProgress;
        // Dereferences source, so a null source fails here even when the mask selected only new
        // values; after this, only the ratio list is null-checked and every other field may come
        // out null.
        source.getClass();
        Intrinsics.checkNotNullParameter(ratios, "ratios");
        return new CropUiModel(ratios, croppedBitmap, croppedMaskBitmap, cropRect, croppedBitmapPath, croppedMaskBitmapPath, progressLoading);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CropUiModel)) {
            return false;
        }
        CropUiModel other = (CropUiModel) o;
        List ratios = other.ratios;
        if (!Intrinsics.areEqual(this.ratios, ratios)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.croppedBitmap, other.croppedBitmap)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.croppedMaskBitmap, other.croppedMaskBitmap)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cropRect, other.cropRect)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.croppedBitmapPath, other.croppedBitmapPath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.croppedMaskBitmapPath, other.croppedMaskBitmapPath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.progressLoading, other.progressLoading)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with a multiplier of 31, using 0 for each null
        // field.
        int hash = this.ratios.hashCode() * 31;
        Bitmap croppedBitmap = this.croppedBitmap;
        int hash1 = (hash + (croppedBitmap == null ? 0 : croppedBitmap.hashCode())) * 31;
        Bitmap croppedMaskBitmap = this.croppedMaskBitmap;
        int hash2 = (hash1 + (croppedMaskBitmap == null ? 0 : croppedMaskBitmap.hashCode())) * 31;
        Rect cropRect = this.cropRect;
        int hash3 = (hash2 + (cropRect == null ? 0 : cropRect.hashCode())) * 31;
        String croppedBitmapPath = this.croppedBitmapPath;
        int hash4 = (hash3 + (croppedBitmapPath == null ? 0 : croppedBitmapPath.hashCode())) * 31;
        String croppedMaskBitmapPath = this.croppedMaskBitmapPath;
        int hash5 = (hash4 + (croppedMaskBitmapPath == null ? 0 : croppedMaskBitmapPath.hashCode())) * 31;
        CutoutState progressLoading = this.progressLoading;
        return hash5 + (progressLoading != null ? progressLoading.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "CropUiModel(ratios=" + this.ratios + ", croppedBitmap=" + this.croppedBitmap + ", croppedMaskBitmap=" + this.croppedMaskBitmap + ", cropRect=" + this.cropRect + ", croppedBitmapPath=" + this.croppedBitmapPath + ", croppedMaskBitmapPath=" + this.croppedMaskBitmapPath + ", progressLoading=" + this.progressLoading + ")";
    }
}

/*
 * Immutable snapshot of the main editor screen: the editing and mask bitmaps with their file
 * paths, an optional crop rectangle, the brush mode, the last save result, an exported image URI,
 * whether to show the save popup and a remaining save count. New states come from copy or
 * copy$default. These take a full set of field values plus a bit mask that chooses which fields to
 * keep from the source, so a caller can change one field without naming the rest. Equality and
 * hashing cover all ten fields and accept null in every field except brushMode.
 */
package app.brush;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;

import ixvelio.app.remove.data.SaveImageResult;

import kotlin.jvm.internal.Intrinsics;

public final class MainEditorUiModel {
    public final Integer availableSaveCount;
    public final BrushMode brushMode;
    public final Rect cropRect;
    public final Bitmap editingBitmap;
    public final String editingBitmapPath;
    public final Uri exportedImageUri;
    public final Bitmap maskBitmap;
    public final String maskBitmapPath;
    public final SaveImageResult saveImageResult;
    public final boolean shouldShowSaveImagePopup;

    /**
     * Starting state: every bitmap, path, rect, result, URI and count is null, the brush mode is
     * ERASE and the popup is off.
     */
    public MainEditorUiModel() {
        this((Bitmap) null, (Bitmap) null, (Rect) null, (String) null, (String) null, BrushMode.ERASE, (SaveImageResult) null, (Uri) null, false, (Integer) null);
    }

    public MainEditorUiModel(Bitmap bitmap, Bitmap bitmap2, Rect rect, String str, String str2, BrushMode brushMode2, SaveImageResult saveImageResult2, Uri uri, boolean z, Integer num) {
        // brushMode is the only field rejected when null; every other field accepts null.
        Intrinsics.checkNotNullParameter(brushMode2, "brushMode");
        this.editingBitmap = bitmap;
        this.maskBitmap = bitmap2;
        this.cropRect = rect;
        this.editingBitmapPath = str;
        this.maskBitmapPath = str2;
        this.brushMode = brushMode2;
        this.saveImageResult = saveImageResult2;
        this.exportedImageUri = uri;
        this.shouldShowSaveImagePopup = z;
        this.availableSaveCount = num;
    }

    /**
     * Each mask bit, from 1 for editingBitmap up to 512 for availableSaveCount in constructor
     * order, makes the result keep the source's field instead of the argument. For example, a mask
     * of 991 (1023 minus 32) keeps everything except brushMode, so the new state differs only in
     * the brushMode passed in. A mask of 0 takes every argument.
     */
    public static MainEditorUiModel copy$default(MainEditorUiModel mainEditorUiModel, Bitmap bitmap, Bitmap bitmap2, Rect rect, String str, String str2, BrushMode brushMode2, SaveImageResult saveImageResult2, Uri uri, boolean z, Integer num, int i) {
        Bitmap bitmap3;
        Bitmap bitmap4;
        MainEditorUiModel mainEditorUiModel2 = mainEditorUiModel;
        int i4 = i;
        if ((i4 & 1) != 0) {
            bitmap3 = mainEditorUiModel2.editingBitmap;
        } else {
            bitmap3 = bitmap;
        }
        if ((i4 & 2) != 0) {
            bitmap4 = mainEditorUiModel2.maskBitmap;
        } else {
            bitmap4 = bitmap2;
        }
        Rect rect2 = (i4 & 4) != 0 ? mainEditorUiModel2.cropRect : rect;
        String str3 = (i4 & 8) != 0 ? mainEditorUiModel2.editingBitmapPath : str;
        String str4 = (i4 & 16) != 0 ? mainEditorUiModel2.maskBitmapPath : str2;
        BrushMode brushMode3 = (i4 & 32) != 0 ? mainEditorUiModel2.brushMode : brushMode2;
        SaveImageResult saveImageResult3 = (i4 & 64) != 0 ? mainEditorUiModel2.saveImageResult : saveImageResult2;
        Uri uri2 = (i4 & 128) != 0 ? mainEditorUiModel2.exportedImageUri : uri;
        boolean z2 = (i4 & 256) != 0 ? mainEditorUiModel2.shouldShowSaveImagePopup : z;
        Integer num2 = (i4 & 512) != 0 ? mainEditorUiModel2.availableSaveCount : num;
        // Dereferences the source, so a null source throws here even when the mask is 0 and no
        // field was read.
        mainEditorUiModel2.getClass();
        // Fails with the same message as the constructor when the chosen brush mode is null.
        Intrinsics.checkNotNullParameter(brushMode3, "brushMode");
        return new MainEditorUiModel(bitmap3, bitmap4, rect2, str3, str4, brushMode3, saveImageResult3, uri2, z2, num2);
    }

    /** Same as {@link #copy$default}: each set bit of the mask keeps the source's field. */
    public static MainEditorUiModel copy(MainEditorUiModel source, Bitmap bitmap, Bitmap maskBitmap, Rect rect, String path, String maskPath, BrushMode brushMode, SaveImageResult saveImageResult, Uri uri, boolean showPopup, Integer count, int mask) {
        return copy$default(source, bitmap, maskBitmap, rect, path, maskPath, brushMode, saveImageResult, uri, showPopup, count, mask);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MainEditorUiModel)) {
            return false;
        }
        MainEditorUiModel mainEditorUiModel = (MainEditorUiModel) obj;
        // Bitmaps, rects, URIs and results are compared through Intrinsics.areEqual, which uses
        // their own equals and treats two nulls as equal.
        if (!Intrinsics.areEqual(this.editingBitmap, mainEditorUiModel.editingBitmap)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.maskBitmap, mainEditorUiModel.maskBitmap)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cropRect, mainEditorUiModel.cropRect)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.editingBitmapPath, mainEditorUiModel.editingBitmapPath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.maskBitmapPath, mainEditorUiModel.maskBitmapPath)) {
            return false;
        }
        if (this.brushMode != mainEditorUiModel.brushMode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.saveImageResult, mainEditorUiModel.saveImageResult)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.exportedImageUri, mainEditorUiModel.exportedImageUri)) {
            return false;
        }
        if (this.shouldShowSaveImagePopup != mainEditorUiModel.shouldShowSaveImagePopup) {
            return false;
        }
        if (Intrinsics.areEqual(this.availableSaveCount, mainEditorUiModel.availableSaveCount)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i;
        int i2;
        int i3;
        int i4;
        int i5;
        int saveHash;
        Bitmap bitmap = this.editingBitmap;
        int i6 = 0;
        // Each nullable field adds 0 when null, which matches equals treating two nulls as equal.
        if (bitmap == null) {
            i = 0;
        } else {
            i = bitmap.hashCode();
        }
        int i7 = i * 31;
        Bitmap bitmap2 = this.maskBitmap;
        if (bitmap2 == null) {
            i2 = 0;
        } else {
            i2 = bitmap2.hashCode();
        }
        int i8 = (i7 + i2) * 31;
        Rect rect = this.cropRect;
        if (rect == null) {
            i3 = 0;
        } else {
            i3 = rect.hashCode();
        }
        int i9 = (i8 + i3) * 31;
        String str = this.editingBitmapPath;
        if (str == null) {
            i4 = 0;
        } else {
            i4 = str.hashCode();
        }
        int i10 = (i9 + i4) * 31;
        String str2 = this.maskBitmapPath;
        if (str2 == null) {
            i5 = 0;
        } else {
            i5 = str2.hashCode();
        }
        // brushMode is hashed without a null check because the constructor guarantees it is set.
        int hashCode = (this.brushMode.hashCode() + ((i10 + i5) * 31)) * 31;
        SaveImageResult saveImageResult2 = this.saveImageResult;
        if (saveImageResult2 == null) {
            saveHash = 0;
        } else {
            saveHash = saveImageResult2.hashCode();
        }
        int i11 = (hashCode + saveHash) * 31;
        Uri uri = this.exportedImageUri;
        if (uri != null) {
            i6 = uri.hashCode();
        }
        // Each step multiplies the running value by 31 and adds the next field's hash, in the same
        // field order that equals checks.
        int g2 = (Boolean.hashCode(this.shouldShowSaveImagePopup) + (i11 + i6) * 31) * 31;
        Integer num = this.availableSaveCount;
        if (num != null) {
            // A null availableSaveCount adds nothing and leaves the value after the popup flag.
            return g2 + num.hashCode();
        }
        return g2;
    }

    @Override
    public final String toString() {
        // The fields appear in the text in constructor order.
        StringBuilder u = new StringBuilder("MainEditorUiModel(editingBitmap=");
        u.append(this.editingBitmap);
        u.append(", maskBitmap=");
        u.append(this.maskBitmap);
        u.append(", cropRect=");
        u.append(this.cropRect);
        u.append(", editingBitmapPath=");
        u.append(this.editingBitmapPath);
        u.append(", maskBitmapPath=");
        u.append(this.maskBitmapPath);
        u.append(", brushMode=");
        u.append(this.brushMode);
        u.append(", saveImageResult=");
        u.append(this.saveImageResult);
        u.append(", exportedImageUri=");
        u.append(this.exportedImageUri);
        u.append(", shouldShowSaveImagePopup=");
        u.append(this.shouldShowSaveImagePopup);
        u.append(", availableSaveCount=");
        u.append(this.availableSaveCount);
        u.append(")");
        return u.toString();
    }
}

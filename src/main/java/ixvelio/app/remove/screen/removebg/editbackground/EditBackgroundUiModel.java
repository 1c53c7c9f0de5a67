/*
 * Immutable snapshot of the edit-background screen state: the bitmap being edited, a
 * BackgroundItem list, the selected tab and item, opacity and amount values, cutout progress, save
 * result and popup flag, two ObjectInfo values and a save count. New states come from copy, whose
 * bit mask picks which fields carry over, and SelectTabIndexSuspend swaps them into a
 * MutableStateFlow by compare-and-set. equals, hashCode and toString leave out blendStrength,
 * which the constructor always sets equal to amount, so equality loses nothing.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import android.graphics.Bitmap;

import java.util.List;

import transform.ObjectInfo;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import ixvelio.app.remove.data.SaveImageResult;

import app.cutout.CutoutState;


public final class EditBackgroundUiModel {

    public final Bitmap editBitmap;

    public final List<BackgroundItem> backgroundTypes;

    public final int selectedTabIndex;

    /**
     * Pair of a BackgroundItem and a String; null is allowed, as equals and hashCode both handle
     * it.
     */
    public final Pair<BackgroundItem, String> selectedItemId;

    public final float opacity;

    public final float amount;

    /** The blur of a photo background: the same number as amount. */
    public final float blendStrength;
    /**
     * Nullable; hashCode counts null as 0.
     */
    public final CutoutState progressLoading;

    public final SaveImageResult saveImageResult;
    public final boolean shouldShowSaveImagePopup;
    public final ObjectInfo objectInfo;

    public final ObjectInfo backgroundInfo;
    /**
     * Boxed, so it may be null; equals compares it with areEqual, which treats two nulls as equal.
     */
    public final Integer availableSaveCount;

    /**
     * f10 fills both amount and blendStrength, so the two fields cannot differ in any instance.
     */
    public EditBackgroundUiModel(Bitmap bitmap, List list, int i, Pair selection, float f9, float f10, CutoutState cutoutState, SaveImageResult saveImageResult, boolean z3, ObjectInfo objectInfo, ObjectInfo objectInfo2, Integer num) {
        this.editBitmap = bitmap;
        this.backgroundTypes = list;
        this.selectedTabIndex = i;
        this.selectedItemId = selection;
        this.opacity = f9;
        this.amount = f10;
        this.blendStrength = f10;
        this.progressLoading = cutoutState;
        this.saveImageResult = saveImageResult;
        this.shouldShowSaveImagePopup = z3;
        this.objectInfo = objectInfo;
        this.backgroundInfo = objectInfo2;
        this.availableSaveCount = num;
    }

    /** Returns a copy; each set bit of the mask keeps the current value of the matching field. */
    public static EditBackgroundUiModel copy(EditBackgroundUiModel editBackgroundUiModel, Bitmap bitmap, List list, int i, Pair selection, float f9, float f10, CutoutState cutoutState, SaveImageResult saveImageResult, boolean z3, ObjectInfo objectInfo, ObjectInfo objectInfo2, Integer num, int i3) {
        // Bit values: 1 editBitmap, 2 backgroundTypes, 4 selectedTabIndex, 8 selectedItemId, 16
        // opacity, 32 amount, 64 progressLoading, 128 saveImageResult, 256
        // shouldShowSaveImagePopup, 512 objectInfo, 1024 backgroundInfo, 2048 availableSaveCount.
        // Example: mask 4095 returns an equal copy, mask 0 uses every argument, and mask 4063
        // (4095 - 32) keeps all but amount, which takes f10 along with blendStrength.
        Bitmap bitmap2 = (i3 & 1) != 0 ? editBackgroundUiModel.editBitmap : bitmap;
        List list2 = (i3 & 2) != 0 ? editBackgroundUiModel.backgroundTypes : list;
        int i5 = (i3 & 4) != 0 ? editBackgroundUiModel.selectedTabIndex : i;
        Pair selection2 = (i3 & 8) != 0 ? editBackgroundUiModel.selectedItemId : selection;
        float f11 = (i3 & 16) != 0 ? editBackgroundUiModel.opacity : f9;
        float f12 = (i3 & 32) != 0 ? editBackgroundUiModel.amount : f10;
        CutoutState cutoutState2 = (i3 & 64) != 0 ? editBackgroundUiModel.progressLoading : cutoutState;
        SaveImageResult saveImageResult2 = (i3 & 128) != 0 ? editBackgroundUiModel.saveImageResult : saveImageResult;
        boolean z5 = (i3 & 256) != 0 ? editBackgroundUiModel.shouldShowSaveImagePopup : z3;
        ObjectInfo objectInfo3 = (i3 & 512) != 0 ? editBackgroundUiModel.objectInfo : objectInfo;
        ObjectInfo objectInfo4 = (i3 & 1024) != 0 ? editBackgroundUiModel.backgroundInfo : objectInfo2;
        Integer num2 = (i3 & 2048) != 0 ? editBackgroundUiModel.availableSaveCount : num;
        // getClass on a null model throws NullPointerException here, even when no mask bit was set
        // and no field was read above.
        editBackgroundUiModel.getClass();
        return new EditBackgroundUiModel(bitmap2, list2, i5, selection2, f11, f12, cutoutState2, saveImageResult2, z5, objectInfo3, objectInfo4, num2);
    }

    /** Same as {@link #copy}: each set bit of the mask keeps the current value of the field. */
    public static EditBackgroundUiModel copy$default(EditBackgroundUiModel model, Bitmap bitmap, List list, int i, Pair selection, float f9, float f10, CutoutState cutoutState, SaveImageResult saveImageResult, boolean z3, ObjectInfo objectInfo, ObjectInfo objectInfo2, Integer num, int mask) {
        return copy(model, bitmap, list, i, selection, f9, f10, cutoutState, saveImageResult, z3, objectInfo, objectInfo2, num, mask);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditBackgroundUiModel)) {
            return false;
        }
        EditBackgroundUiModel editBackgroundUiModel = (EditBackgroundUiModel) obj;
        if (!Intrinsics.areEqual(this.editBitmap, editBackgroundUiModel.editBitmap)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.backgroundTypes, editBackgroundUiModel.backgroundTypes)) {
            return false;
        }
        if (this.selectedTabIndex != editBackgroundUiModel.selectedTabIndex) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedItemId, editBackgroundUiModel.selectedItemId)) {
            return false;
        }
        // Float.compare makes NaN equal to NaN and 0.0f unequal to -0.0f, unlike ==.
        if (Float.compare(this.opacity, editBackgroundUiModel.opacity) != 0) {
            return false;
        }
        if (Float.compare(this.amount, editBackgroundUiModel.amount) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.progressLoading, editBackgroundUiModel.progressLoading)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.saveImageResult, editBackgroundUiModel.saveImageResult)) {
            return false;
        }
        if (this.shouldShowSaveImagePopup != editBackgroundUiModel.shouldShowSaveImagePopup) {
            return false;
        }
        if (!Intrinsics.areEqual(this.objectInfo, editBackgroundUiModel.objectInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.backgroundInfo, editBackgroundUiModel.backgroundInfo)) {
            return false;
        }
        // Last field: a match here means all twelve compared fields matched.
        if (Intrinsics.areEqual(this.availableSaveCount, editBackgroundUiModel.availableSaveCount)) {
            return true;
        }
        return false;
    }

    /**
     * Folds the same fields equals checks, in the same order, with multiplier 31 and null as 0, so
     * equal models hash alike.
     */
    public final int hashCode() {
        Bitmap bitmap = this.editBitmap;
        int iHashCode0 = (bitmap == null ? 0 : bitmap.hashCode()) * 31;
        List list = this.backgroundTypes;
        int iHashCode1 = (iHashCode0 + (list == null ? 0 : list.hashCode())) * 31;
        int iG = (Integer.hashCode(this.selectedTabIndex) + iHashCode1) * 31;
        Pair selection = this.selectedItemId;
        int iC = (Float.hashCode(this.amount) + (Float.hashCode(this.opacity) + (iG + (selection == null ? 0 : selection.hashCode())) * 31) * 31) * 31;
        CutoutState cutoutState = this.progressLoading;
        int iHashCode = (iC + (cutoutState == null ? 0 : cutoutState.hashCode())) * 31;
        SaveImageResult saveImageResult = this.saveImageResult;
        int iG2 = (Boolean.hashCode(this.shouldShowSaveImagePopup) + (iHashCode + (saveImageResult == null ? 0 : saveImageResult.hashCode())) * 31) * 31;
        ObjectInfo objectInfo = this.objectInfo;
        int iHashCode2 = (iG2 + (objectInfo == null ? 0 : objectInfo.hashCode())) * 31;
        ObjectInfo objectInfo2 = this.backgroundInfo;
        int iHashCode3 = (iHashCode2 + (objectInfo2 == null ? 0 : objectInfo2.hashCode())) * 31;
        Integer num = this.availableSaveCount;
        return iHashCode3 + (num != null ? num.hashCode() : 0);
    }

    public final String toString() {
        // blendStrength is not printed; it always repeats amount.
        StringBuilder sb2 = new StringBuilder("EditBackgroundUiModel(editBitmap=");
        sb2.append(this.editBitmap);
        sb2.append(", backgroundTypes=");
        sb2.append(this.backgroundTypes);
        sb2.append(", selectedTabIndex=");
        sb2.append(this.selectedTabIndex);
        sb2.append(", selectedItemId=");
        sb2.append(this.selectedItemId);
        sb2.append(", opacity=");
        sb2.append(this.opacity);
        sb2.append(", amount=");
        sb2.append(this.amount);
        sb2.append(", progressLoading=");
        sb2.append(this.progressLoading);
        sb2.append(", saveImageResult=");
        sb2.append(this.saveImageResult);
        sb2.append(", shouldShowSaveImagePopup=");
        sb2.append(this.shouldShowSaveImagePopup);
        sb2.append(", objectInfo=");
        sb2.append(this.objectInfo);
        sb2.append(", backgroundInfo=");
        sb2.append(this.backgroundInfo);
        sb2.append(", availableSaveCount=");
        sb2.append(this.availableSaveCount);
        sb2.append(")");
        return sb2.toString();
    }
}

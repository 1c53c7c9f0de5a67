/*
 * Immutable snapshot of the background-removal screen: original file paths, the working bitmaps
 * and their paths, a crop rectangle, cutout progress, two flags, a list and a label. Changes are
 * made by copy$default, which builds a new instance and takes each field either from the source or
 * from its argument according to a bit mask. Value equality over all fields matters because
 * MutableStateFlow compares by equals and does not emit a value equal to the current one.
 */
package app.remove.process;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Bitmap;
import android.graphics.Rect;

import app.cutout.CutoutState;


import java.util.List;



public final class SharedUiModel {
    /**
     * Fields are declared in a different order from the constructor. The constructor order is the
     * one that copy$default masks, hashCode and toString follow.
     */
    public final String editingBitmapPath;
    /**
     * The working bitmaps are owned by the state holder, which recycles them when they are
     * replaced or cleared.
     */
    public final Bitmap editingMaskBitmap;
    public final String editingMaskBitmapPath;
    public final Bitmap editingBitmap;
    public final Rect cropRect;
    public final CutoutState progressLoading;
    public final String originalBitmapFilePath;
    public final String originalMaskBitmapFilePath;
    public final String originalLabel;
    /**
     * Raw List compared and hashed with List equals and hashCode, so two lists with equal elements
     * in the same order count as equal.
     */
    public final List originalRect;
    public final boolean shouldHandleCrop;
    public final boolean shouldReset;

    /**
     * Stores every argument by reference with no null checks, so any field except the two flags
     * may be null.
     */
    public SharedUiModel(String str, String str2, Bitmap bitmap, Bitmap bitmap2, Rect rect, String str3, String str4, CutoutState cutoutState, boolean shouldReset, boolean shouldHandleCrop, List list, String str5) {
        this.originalBitmapFilePath = str;
        this.originalMaskBitmapFilePath = str2;
        this.editingBitmap = bitmap;
        this.editingMaskBitmap = bitmap2;
        this.cropRect = rect;
        this.editingBitmapPath = str3;
        this.editingMaskBitmapPath = str4;
        this.progressLoading = cutoutState;
        this.shouldReset = shouldReset;
        this.shouldHandleCrop = shouldHandleCrop;
        this.originalRect = list;
        this.originalLabel = str5;
    }

    /**
     * Bit 1<<n of mask, counting from 0 in constructor order, makes field n come from
     * sharedUiModel. A clear bit takes the argument, even if it is null or false. Mask 4095 sets
     * all twelve bits and reproduces the source; mask 0 uses only the arguments.
     */
    public static SharedUiModel copy$default(SharedUiModel sharedUiModel, String str, String str2, Bitmap bitmap, Bitmap bitmap2, Rect rect,
                                             String str3, String str4, CutoutState cutoutState, boolean shouldReset, boolean shouldHandleCrop, List list, String str5, int mask) {
        if ((mask & 1) != 0) {
            str = sharedUiModel.originalBitmapFilePath;
        }
        if ((mask & 2) != 0) {
            str2 = sharedUiModel.originalMaskBitmapFilePath;
        }
        if ((mask & 4) != 0) {
            bitmap = sharedUiModel.editingBitmap;
        }
        if ((mask & 8) != 0) {
            bitmap2 = sharedUiModel.editingMaskBitmap;
        }
        if ((mask & 16) != 0) {
            rect = sharedUiModel.cropRect;
        }
        if ((mask & 32) != 0) {
            str3 = sharedUiModel.editingBitmapPath;
        }
        if ((mask & 64) != 0) {
            str4 = sharedUiModel.editingMaskBitmapPath;
        }
        if ((mask & 128) != 0) {
            cutoutState = sharedUiModel.progressLoading;
        }
        if ((mask & 256) != 0) {
            shouldReset = sharedUiModel.shouldReset;
        }
        if ((mask & 512) != 0) {
            shouldHandleCrop = sharedUiModel.shouldHandleCrop;
        }
        if ((mask & 1024) != 0) {
            list = sharedUiModel.originalRect;
        }
        if ((mask & 2048) != 0) {
            str5 = sharedUiModel.originalLabel;
        }
        // The source is left unchanged; bitmaps, rect and list are shared with it by reference,
        // not duplicated.
        return new SharedUiModel(str, str2, bitmap, bitmap2, rect, str3, str4, cutoutState, shouldReset, shouldHandleCrop, list, str5);
    }


    /**
     * All twelve fields take part: the two flags through != and the rest through Intrinsics.areEqual. Keep this
     * list matched with hashCode.
     */
    @Override
    public boolean equals(Object obj) {
        // The identity check comes first, so comparing a snapshot with itself skips all field
        // comparisons.
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(obj instanceof SharedUiModel)) {
            return false;
        }
        SharedUiModel subscription = (SharedUiModel) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the left
        // value.
        if (!Intrinsics.areEqual(this.originalBitmapFilePath, subscription.originalBitmapFilePath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.originalMaskBitmapFilePath, subscription.originalMaskBitmapFilePath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.editingBitmap, subscription.editingBitmap)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.editingMaskBitmap, subscription.editingMaskBitmap)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cropRect, subscription.cropRect)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.editingBitmapPath, subscription.editingBitmapPath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.editingMaskBitmapPath, subscription.editingMaskBitmapPath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.progressLoading, subscription.progressLoading)) {
            return false;
        }
        if (this.shouldReset != subscription.shouldReset) {
            return false;
        }
        if (this.shouldHandleCrop != subscription.shouldHandleCrop) {
            return false;
        }
        if (!Intrinsics.areEqual(this.originalRect, subscription.originalRect)) {
            return false;
        }
        return Intrinsics.areEqual(this.originalLabel, subscription.originalLabel);
    }

    @Override
    public int hashCode() {
        // Folds the fields in constructor order as h = (h + fieldHash) * 31, with a null counting
        // as 0 and no multiply after the last field. For the all-null, all-false initial state
        // only the flags add anything: Boolean.hashCode(false) is 1237, giving 38347 after
        // shouldReset, 1227104 after shouldHandleCrop and 38040224 at the end.
        String generation = this.originalBitmapFilePath;
        int hashCode = (generation == null ? 0 : generation.hashCode()) * 31;
        String subscription = this.originalMaskBitmapFilePath;
        int hashCode2 = (hashCode + (subscription == null ? 0 : subscription.hashCode())) * 31;
        Bitmap context = this.editingBitmap;
        int hashCode3 = (hashCode2 + (context == null ? 0 : context.hashCode())) * 31;
        Bitmap id2 = this.editingMaskBitmap;
        int hashCode4 = (hashCode3 + (id2 == null ? 0 : id2.hashCode())) * 31;
        Rect status = this.cropRect;
        int hashCode5 = (hashCode4 + (status == null ? 0 : status.hashCode())) * 31;
        String date = this.editingBitmapPath;
        int hashCode6 = (hashCode5 + (date == null ? 0 : date.hashCode())) * 31;
        String progress = this.editingMaskBitmapPath;
        int hashCode7 = (hashCode6 + (progress == null ? 0 : progress.hashCode())) * 31;
        CutoutState matching = this.progressLoading;
        int hashCode8 = (hashCode7 + (matching == null ? 0 : matching.hashCode())) * 31;
        int resetHash = (Boolean.hashCode(this.shouldReset) + hashCode8) * 31;
        int robot = (Boolean.hashCode(this.shouldHandleCrop) + resetHash) * 31;
        List reg = this.originalRect;
        int hashCode9 = (robot + (reg == null ? 0 : reg.hashCode())) * 31;
        String failureReason = this.originalLabel;
        return hashCode9 + (failureReason != null ? failureReason.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints all twelve fields in constructor order using each value's own toString, with null
        // printing as null, so file paths appear in full.
        String generation = this.originalBitmapFilePath;
        String login = this.originalMaskBitmapFilePath;
        Bitmap dateOfBirth = this.editingBitmap;
        Bitmap dataLanguageCode = this.editingMaskBitmap;
        Rect dataZoneId = this.cropRect;
        String subscription = this.editingBitmapPath;
        String purchaseToken = this.editingMaskBitmapPath;
        CutoutState error = this.progressLoading;
        boolean status = this.shouldReset;
        boolean timestamp = this.shouldHandleCrop;
        List credit = this.originalRect;
        String status2 = this.originalLabel;
        StringBuilder sb = new StringBuilder("SharedUiModel(originalBitmapFilePath=");
        sb.append(generation);
        sb.append(", originalMaskBitmapFilePath=");
        sb.append(login);
        sb.append(", editingBitmap=");
        sb.append(dateOfBirth);
        sb.append(", editingMaskBitmap=");
        sb.append(dataLanguageCode);
        sb.append(", cropRect=");
        sb.append(dataZoneId);
        sb.append(", editingBitmapPath=");
        sb.append(subscription);
        sb.append(", editingMaskBitmapPath=");
        sb.append(purchaseToken);
        sb.append(", progressLoading=");
        sb.append(error);
        sb.append(", shouldReset=");
        sb.append(status);
        sb.append(", shouldHandleCrop=");
        sb.append(timestamp);
        sb.append(", originalRect=");
        sb.append(credit);
        sb.append(", originalLabel=");
        return sb.append(status2).append(")").toString();
    }
}

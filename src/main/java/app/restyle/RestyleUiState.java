/*
 * Immutable snapshot of the restyle screen, held in RestyleViewModel's MutableStateFlow. Writers
 * never change a snapshot; they build a new one with copy, where a bitmask decides per field
 * whether to keep the old value or take an argument. The new snapshot is installed with
 * compareAndSet in a retry loop. equals and hashCode cover all ten fields, so two snapshots with
 * the same contents count as the same state for the flow.
 */
package app.restyle;

import kotlin.collections.EmptyList;

import java.util.List;

import ixvelio.app.remove.data.SaveImageResult;


import kotlin.jvm.internal.Intrinsics;

public final class RestyleUiState {
    public final List availableStyles;
    public final Integer availableSaveCount;
    public final Integer errorCode;
    public final boolean isLoading;
    public final Integer loadingMessageResId;
    public final String originalImagePath;
    public final String restyledImagePath;
    public final boolean saved;
    public final SaveImageResult saveResult;
    public final String selectedStyle;

    /**
     * Start state: empty paths and style, no styles, and everything else null or false.
     * RestyleViewModel.selectStyle treats the empty originalImagePath as a picture not yet ready
     * and parks the style in pendingStyle.
     */
    public RestyleUiState() {
        this("", "", "", EmptyList.INSTANCE, null, false, false, null, null, null);
    }

    /**
     * After the list, the parameters are, in order: saveImageResult, saved (z), isLoading (z2),
     * loadingMessageResId (num), errorCode (num2) and availableSaveCount (num3). Both paths, the
     * style and the list must be non-null; the rest may be null.
     */
    public RestyleUiState(String originalImagePath, String restyledImagePath, String selectedStyle, List availableStyles, SaveImageResult saveImageResult, boolean z, boolean z2, Integer num, Integer num2, Integer num3) {
        Intrinsics.checkNotNullParameter(originalImagePath, "originalImagePath");
        Intrinsics.checkNotNullParameter(restyledImagePath, "restyledImagePath");
        Intrinsics.checkNotNullParameter(selectedStyle, "selectedStyle");
        Intrinsics.checkNotNullParameter(availableStyles, "availableStyles");
        this.originalImagePath = originalImagePath;
        this.restyledImagePath = restyledImagePath;
        this.selectedStyle = selectedStyle;
        this.availableStyles = availableStyles;
        this.saveResult = saveImageResult;
        this.saved = z;
        this.isLoading = z2;
        this.loadingMessageResId = num;
        this.errorCode = num2;
        this.availableSaveCount = num3;
    }

    // Each set bit of the mask keeps the field of the given state; errorCode is cleared when its bit is not set.
    public static RestyleUiState copy(RestyleUiState restyleUiState, String str, String str2, String str3, List list, SaveImageResult saveImageResult, boolean z, boolean z2, Integer num, Integer num2, int i) {
        String originalImagePath;
        String restyledImagePath;
        String selectedStyle;
        List availableStyles;
        SaveImageResult saveResult;
        boolean z3;
        boolean z4;
        Integer loadingMessageResId;
        Integer num3;
        // One bit per field, in constructor order: 1 originalImagePath, 2 restyledImagePath, 4
        // selectedStyle, 8 availableStyles, 16 saveResult, 32 saved, 64 isLoading, 128
        // loadingMessageResId, 256 errorCode, 512 availableSaveCount. For example, 1017 is 1023
        // minus 2 and 4, so selectStyle's update takes restyledImagePath and selectedStyle from
        // the arguments and keeps everything else.
        if ((i & 1) != 0) {
            originalImagePath = restyleUiState.originalImagePath;
        } else {
            originalImagePath = str;
        }
        if ((i & 2) != 0) {
            restyledImagePath = restyleUiState.restyledImagePath;
        } else {
            restyledImagePath = str2;
        }
        if ((i & 4) != 0) {
            selectedStyle = restyleUiState.selectedStyle;
        } else {
            selectedStyle = str3;
        }
        if ((i & 8) != 0) {
            availableStyles = restyleUiState.availableStyles;
        } else {
            availableStyles = list;
        }
        if ((i & 16) != 0) {
            saveResult = restyleUiState.saveResult;
        } else {
            saveResult = saveImageResult;
        }
        if ((i & 32) != 0) {
            z3 = restyleUiState.saved;
        } else {
            z3 = z;
        }
        if ((i & 64) != 0) {
            z4 = restyleUiState.isLoading;
        } else {
            z4 = z2;
        }
        if ((i & 128) != 0) {
            loadingMessageResId = restyleUiState.loadingMessageResId;
        } else {
            loadingMessageResId = num;
        }
        // There is no errorCode argument: num fills loadingMessageResId and num2 fills
        // availableSaveCount. An update can therefore only keep errorCode or drop it to null;
        // ResetStateCoroutine keeps it with 1022, and SaveImageCoroutine with 975.
        if ((i & 256) != 0) {
            num3 = restyleUiState.errorCode;
        } else {
            num3 = null;
        }
        int i2 = i & 512;
        restyleUiState.getClass();
        // When bit 512 is clear, num2 lands in availableSaveCount even if it is null, so any mask
        // below 512 wipes that count unless num2 is passed.
        return new RestyleUiState(originalImagePath, restyledImagePath, selectedStyle, availableStyles, saveResult, z3, z4, loadingMessageResId, num3, i2 != 0 ? restyleUiState.availableSaveCount : num2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RestyleUiState)) {
            return false;
        }
        RestyleUiState other = (RestyleUiState) obj;
        // Fields are compared in constructor order with the null-safe Intrinsics.areEqual;
        // availableStyles relies on the list's own equals.
        if (!Intrinsics.areEqual(this.originalImagePath, other.originalImagePath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.restyledImagePath, other.restyledImagePath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedStyle, other.selectedStyle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.availableStyles, other.availableStyles)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.saveResult, other.saveResult)) {
            return false;
        }
        if (this.saved != other.saved) {
            return false;
        }
        if (this.isLoading != other.isLoading) {
            return false;
        }
        if (!Intrinsics.areEqual(this.loadingMessageResId, other.loadingMessageResId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorCode, other.errorCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.availableSaveCount, other.availableSaveCount)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the same ten fields as equals, in the same order, multiplying by 31 between steps.
        // Nullable fields add 0 when null, which keeps hashCode consistent with equals.
        int i = (this.selectedStyle.hashCode() + (this.restyledImagePath.hashCode() + this.originalImagePath.hashCode() * 31) * 31) * 31;
        int iD = (this.availableStyles.hashCode() + i) * 31;
        SaveImageResult saveImageResult = this.saveResult;
        int iG = (Boolean.hashCode(this.isLoading) + (Boolean.hashCode(this.saved) + (iD + (saveImageResult == null ? 0 : saveImageResult.hashCode())) * 31) * 31) * 31;
        Integer num = this.loadingMessageResId;
        int iHashCode = (iG + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.errorCode;
        int iHashCode2 = (iHashCode + (num2 == null ? 0 : num2.hashCode())) * 31;
        Integer num3 = this.availableSaveCount;
        return iHashCode2 + (num3 != null ? num3.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RestyleUIState(originalImagePath=");
        sb.append(this.originalImagePath);
        sb.append(", restyledImagePath=");
        sb.append(this.restyledImagePath);
        sb.append(", selectedStyle=");
        sb.append(this.selectedStyle);
        sb.append(", availableStyles=");
        sb.append(this.availableStyles);
        sb.append(", saveResult=");
        sb.append(this.saveResult);
        sb.append(", saved=");
        sb.append(this.saved);
        sb.append(", isLoading=");
        sb.append(this.isLoading);
        sb.append(", loadingMessageResId=");
        sb.append(this.loadingMessageResId);
        sb.append(", errorCode=");
        sb.append(this.errorCode);
        sb.append(", availableSaveCount=");
        sb.append(this.availableSaveCount);
        sb.append(")");
        return sb.toString();
    }
}

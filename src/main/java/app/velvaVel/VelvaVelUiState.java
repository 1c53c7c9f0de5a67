/*
 * Immutable snapshot of the editor screen held in VelvaVelEditorViewModel's state flow: the
 * picture, detected objects, suggested object ids and four flags. Changes go through copy, which
 * builds a new instance, and the state flow uses the value-based equals below to tell whether a
 * new value differs from the current one.
 */
package app.velvaVel;

import android.graphics.Bitmap;

import androidx.core.widget.Go.JoMbLLwVFReLJ;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class VelvaVelUiState {
    public final Bitmap bitmap;
    public final List objects;
    public final List suggestedObjectIds;
    public final boolean isScanning;
    public final boolean isRemoving;
    public final boolean navigateToResult;
    public final boolean showTooltip;

    /**
     * Only suggestedObjectIds is null-checked; bitmap and objects may be null.
     */
    public VelvaVelUiState(Bitmap bitmap, List objects, List suggestedObjectIds, boolean isScanning, boolean isRemoving, boolean navigateToResult, boolean showTooltip) {
        Intrinsics.checkNotNullParameter(suggestedObjectIds, "suggestedObjectIds");
        this.bitmap = bitmap;
        this.objects = objects;
        this.suggestedObjectIds = suggestedObjectIds;
        this.isScanning = isScanning;
        this.isRemoving = isRemoving;
        this.navigateToResult = navigateToResult;
        this.showTooltip = showTooltip;
    }

    // Each set bit in the mask keeps the corresponding value of the given state.
    public static VelvaVelUiState copy(VelvaVelUiState state, Bitmap bitmap, List objects, List suggestedObjectIds, boolean isScanning, boolean isRemoving, boolean navigateToResult, boolean showTooltip, int mask) {
        // Bit 1 is bitmap, 2 objects, 4 suggestions, 8 isScanning, 16 isRemoving, 32
        // navigateToResult and 64 showTooltip. Mask 119 keeps everything but isScanning, so only
        // the isScanning argument takes effect and the other arguments are ignored.
        if ((mask & 1) != 0) {
            bitmap = state.bitmap;
        }
        if ((mask & 2) != 0) {
            objects = state.objects;
        }
        if ((mask & 4) != 0) {
            suggestedObjectIds = state.suggestedObjectIds;
        }
        if ((mask & 8) != 0) {
            isScanning = state.isScanning;
        }
        if ((mask & 16) != 0) {
            isRemoving = state.isRemoving;
        }
        if ((mask & 32) != 0) {
            navigateToResult = state.navigateToResult;
        }
        if ((mask & 64) != 0) {
            showTooltip = state.showTooltip;
        }
        // getClass() throws on a null state even when the mask reads no field of it.
        state.getClass();
        // A null suggestions argument with bit 4 clear throws here.
        Intrinsics.checkNotNullParameter(suggestedObjectIds, "suggestedObjectIds");
        return new VelvaVelUiState(bitmap, objects, suggestedObjectIds, isScanning, isRemoving, navigateToResult, showTooltip);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VelvaVelUiState)) {
            return false;
        }
        VelvaVelUiState velvaVelUiState = (VelvaVelUiState) other;
        return Intrinsics.areEqual(this.bitmap, velvaVelUiState.bitmap) && Intrinsics.areEqual(this.objects, velvaVelUiState.objects) && Intrinsics.areEqual(this.suggestedObjectIds, velvaVelUiState.suggestedObjectIds) && this.isScanning == velvaVelUiState.isScanning && this.isRemoving == velvaVelUiState.isRemoving && this.navigateToResult == velvaVelUiState.navigateToResult && this.showTooltip == velvaVelUiState.showTooltip;
    }

    @Override
    public final int hashCode() {
        Bitmap bitmap = this.bitmap;
        // Fields fold in declaration order by multiplying by 31, with nulls counting 0. With null
        // bitmap and objects, an empty suggestion list (hash 1) and all flags false (Boolean hash
        // 1237), the result is 39003329.
        int hash = (bitmap == null ? 0 : bitmap.hashCode()) * 31;
        List list = this.objects;
        return Boolean.hashCode(this.showTooltip) + (Boolean.hashCode(this.navigateToResult) + (Boolean.hashCode(this.isRemoving) + (Boolean.hashCode(this.isScanning) + (this.suggestedObjectIds.hashCode() + (hash + (list != null ? list.hashCode() : 0)) * 31) * 31) * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("UiState(bitmap=");
        builder.append(this.bitmap);
        builder.append(JoMbLLwVFReLJ.NhVIamTOxMr);
        builder.append(this.objects);
        builder.append(", suggestedObjectIds=");
        builder.append(this.suggestedObjectIds);
        builder.append(", isScanning=");
        builder.append(this.isScanning);
        builder.append(", isRemoving=");
        builder.append(this.isRemoving);
        builder.append(", navigateToResult=");
        builder.append(this.navigateToResult);
        builder.append(", showTooltip=");
        return builder.append(this.showTooltip).append(")").toString();
    }
}

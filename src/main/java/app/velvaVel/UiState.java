/*
 * Immutable holder of the result screen's state: an optional before bitmap, an optional after
 * bitmap and a flag asking for the saved popup. copy derives a new state from an old one field by
 * field. equals, hashCode and toString cover all three fields, so a state flow can tell changed
 * values apart.
 */
package app.velvaVel;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;


public final class UiState {
    public final Bitmap afterImage;
    public final Bitmap beforeImage;
    public final boolean showSavedMessage;

    public UiState(Bitmap bitmap, Bitmap bitmap2, boolean z) {
        this.beforeImage = bitmap;
        this.afterImage = bitmap2;
        this.showSavedMessage = z;
    }

    // Each set bit in the mask keeps the corresponding value of the source state.
    public static UiState copy(UiState uiState, Bitmap bitmap, Bitmap bitmap2, boolean z, int mask) {
        // Example: mask 3 sets bits 1 and 2, so beforeImage and afterImage come from the source
        // and the passed z is used. Mask 4 would keep only the flag.
        if ((mask & 1) != 0) {
            bitmap = uiState.beforeImage;
        }
        if ((mask & 2) != 0) {
            bitmap2 = uiState.afterImage;
        }
        if ((mask & 4) != 0) {
            z = uiState.showSavedMessage;
        }
        uiState.getClass();
        return new UiState(bitmap, bitmap2, z);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UiState)) {
            return false;
        }
        UiState uiState = (UiState) obj;
        if (!Intrinsics.areEqual(this.beforeImage, uiState.beforeImage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.afterImage, uiState.afterImage)) {
            return false;
        }
        return this.showSavedMessage == uiState.showSavedMessage;
    }

    public final int hashCode() {
        Bitmap bitmap = this.beforeImage;
        int afterHash = 0;
        // Counts a null bitmap as 0 here and for afterImage below. The total is (before * 31 +
        // after) * 31 + the flag's hash, built from the same three fields that equals compares.
        int hashCode = (bitmap == null ? 0 : bitmap.hashCode()) * 31;
        Bitmap bitmap2 = this.afterImage;
        if (bitmap2 != null) {
            afterHash = bitmap2.hashCode();
        }
        return Boolean.hashCode(this.showSavedMessage) + ((hashCode + afterHash) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("UiState(beforeImage=");
        sb.append(this.beforeImage);
        sb.append(", afterImage=");
        sb.append(this.afterImage);
        sb.append(", showSavedMessage=");
        return sb.append(this.showSavedMessage).append(")").toString();
    }
}

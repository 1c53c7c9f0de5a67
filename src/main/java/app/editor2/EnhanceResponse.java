/*
 * Immutable result of an enhancement that pairs the original and enhanced image file paths with an
 * extra zoom level and a list of face results. Equality and hashing cover all four fields.
 */
package app.editor2;

import java.util.List;

import app.ui.actions.ActionUtils;

import kotlin.jvm.internal.Intrinsics;

public final class EnhanceResponse {
    public final String originalImageFilePath;
    public final String enhancedImageFilePath;
    public final int additionalZoom;
    /**
     * Raw list whose element type is not fixed here; equality delegates to the list's own equals.
     */
    public final List faceResponse;

    public EnhanceResponse(String originalImageFilePath, int additionalZoom, String enhancedImageFilePath, List faceResponse) {
        this.originalImageFilePath = originalImageFilePath;
        this.enhancedImageFilePath = enhancedImageFilePath;
        this.additionalZoom = additionalZoom;
        this.faceResponse = faceResponse;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EnhanceResponse)) {
            return false;
        }
        EnhanceResponse enhanceResponse = (EnhanceResponse) obj;
        String otherOriginal = enhanceResponse.originalImageFilePath;
        // Intrinsics.areEqual treats two nulls as equal, so equals tolerates null paths and a null
        // face list.
        if (!Intrinsics.areEqual(this.originalImageFilePath, otherOriginal)) {
            return false;
        }
        if (!Intrinsics.areEqual(enhancedImageFilePath, enhanceResponse.enhancedImageFilePath)) {
            return false;
        }
        if (additionalZoom != enhanceResponse.additionalZoom) {
            return false;
        }
        if (!Intrinsics.areEqual(faceResponse, enhanceResponse.faceResponse)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is built left to right: the original path's hash times 31 goes with multiplier
        // 31 into the ActionUtils helpers for the enhanced path and then the zoom, and the face
        // list's hash is added last. Unlike equals, this dereferences originalImageFilePath and
        // faceResponse directly, so both must be non-null here.
        int withPath = ActionUtils.hashString(enhancedImageFilePath,  originalImageFilePath.hashCode() * 31, 31);
        int withZoom = ActionUtils.hashInt(additionalZoom, withPath, 31);

        return faceResponse.hashCode() + withZoom;
    }

    @Override
    public final String toString() {
        return "EnhanceResponse(originalImageFilePath=" + originalImageFilePath + ", enhancedImageFilePath=" + enhancedImageFilePath + ", additionalZoom=" + additionalZoom + ", faceResponse=" + faceResponse + ")";
    }
}

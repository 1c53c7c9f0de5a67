/*
 * UI state for a layer whose processing succeeded, pairing the layer id with the result URI.
 * Equality compares both.
 */
package app.editor;

import android.net.Uri;
import kotlin.jvm.internal.Intrinsics;

public final class SuccessState extends EditorUiState {

    public final int layerId;
    public final Uri uri;

    /**
     * The parameter order is (uri, layerId), the reverse of the field order.
     */
    public SuccessState(
            Uri uri,
            int i
    ) {
        layerId = i;
        this.uri = uri;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuccessState)) {
            return false;
        }
        SuccessState successState = (SuccessState) obj;
        if (layerId != successState.layerId) {
            return false;
        }
        if (!Intrinsics.areEqual(uri, successState.uri)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = Integer.hashCode(layerId) * 31;
        Uri uri = this.uri;
        // A null uri hashes as 0. For example, layerId 2 with no uri gives 2 * 31 = 62.
        return hashCode + (uri == null ? 0 : uri.hashCode());
    }

    @Override
    public final String toString() {
        return "Success(layerId=" + layerId + ", uri=" + uri + ")";
    }
}

/*
 * Immutable value pair of a model count and a list of faces. equals and hashCode both use exactly
 * these two fields, so instances that are equal always hash alike.
 */
package app.editor2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AdditionalFaceState {

    public final int modelCount;

    public final List faces;

    public AdditionalFaceState(int modelCount, List faces) {
        this.modelCount = modelCount;
        this.faces = faces;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdditionalFaceState)) {
            return false;
        }
        AdditionalFaceState additionalFaceState = (AdditionalFaceState) obj;
        return this.modelCount == additionalFaceState.modelCount && Intrinsics.areEqual(this.faces, additionalFaceState.faces);
    }

    public final int hashCode() {
        // Integer.hashCode returns the int itself, so modelCount 2 with an empty faces list (hash
        // 1) gives 1 + 62 = 63.
        return this.faces.hashCode() + (Integer.hashCode(this.modelCount) * 31);
    }

    public final String toString() {
        return "AdditionalFaceState(modelCount=" + this.modelCount + ", faces=" + this.faces + ")";
    }
}

/*
 * Immutable record of one brush operation: its mode, the list of paths drawn and the brush size.
 * Equality is by value, so two records are equal when all three match.
 */
package app.brush;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BrushAction {
    public final BrushMode brushMode;
    public final List paths;
    public final float brushSize;

    public BrushAction(BrushMode brushMode2, ArrayList list, float f) {
        Intrinsics.checkNotNullParameter(brushMode2, "brushMode");
        this.brushMode = brushMode2;
        this.paths = list;
        this.brushSize = f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BrushAction)) {
            return false;
        }
        BrushAction brushAction = (BrushAction) obj;
        if (this.brushMode != brushAction.brushMode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.paths, brushAction.paths)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==,
        // which keeps equals consistent with Float.hashCode.
        if (Float.compare(this.brushSize, brushAction.brushSize) == 0) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Computes ((mode*31)+paths)*31+size from the same three fields equals checks, so equal
        // records hash alike.
        return Float.hashCode(this.brushSize) + (this.paths.hashCode() + this.brushMode.hashCode() * 31) * 31;
    }

    @Override
    public final String toString() {
        return "BrushAction(brushMode=" + this.brushMode + ", paths=" + this.paths + ", brushSize=" + this.brushSize + ")";
    }
}

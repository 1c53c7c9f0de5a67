/*
 * Holds one brush stroke as a record of its type, size, the shapes laid down, and a Path with the
 * raw points that produced it. The field references are final, but the lists and the Path stay
 * mutable, so the controller can append shapes and points to an action after it is stored in
 * history. Equality and hashing compare all five fields by value. copy$default builds a new action
 * that reuses, by reference, whichever source fields the mask selects.
 */
package app.brush2;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BrushAction {
    /**
     * Callers must pass a non-null list, because hashCode calls its hashCode directly and the
     * constructor does not check it.
     */
    public final List<BrushShape> brushShapes;
    public final float brushSize;
    public final BrushType brushType;
    public final Path path;
    public final List<PointF> pathPoints;

    /**
     * A null type, path or points list fails the Kotlin null check. The lists and the Path are
     * stored by reference and are not copied.
     */
    public BrushAction(BrushType brushType, List<BrushShape> list, float brushSize, Path path, List<PointF> list2) {
        Intrinsics.checkNotNullParameter(brushType, "brushType");
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(list2, "pathPoints");
        this.brushType = brushType;
        this.brushShapes = list;
        this.brushSize = brushSize;
        this.path = path;
        this.pathPoints = list2;
    }

    // Each set bit in the mask takes that value from the source action instead of the argument.
    public static BrushAction copy$default(BrushAction brushAction, BrushType type, ArrayList list, float brushSize, Path path, ArrayList list2, int i) {
        BrushType brushType;
        if ((i & 1) != 0) {
            brushType = brushAction.brushType;
        } else {
            brushType = type;
        }
        List list3 = (i & 2) != 0 ? brushAction.brushShapes : list;
        float brushSize2 = (i & 4) != 0 ? brushAction.brushSize : brushSize;
        Path path2 = (i & 8) != 0 ? brushAction.path : path;
        List list4 = (i & 16) != 0 ? brushAction.pathPoints : list2;
        // These checks run after the mask is applied, so a null argument is fine for any field
        // whose bit is set.
        Intrinsics.checkNotNullParameter(brushType, "brushType");
        Intrinsics.checkNotNullParameter(list3, "brushShapes");
        Intrinsics.checkNotNullParameter(path2, "path");
        Intrinsics.checkNotNullParameter(list4, "pathPoints");
        return new BrushAction(brushType, list3, brushSize2, path2, list4);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BrushAction)) {
            return false;
        }
        BrushAction action = (BrushAction) other;
        if (this.brushType != action.brushType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.brushShapes, action.brushShapes)) {
            return false;
        }
        // Float.compare counts NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        return (Float.compare(this.brushSize, action.brushSize) == 0) && Intrinsics.areEqual(this.path, action.path) && Intrinsics.areEqual(this.pathPoints, action.pathPoints);

    }

    @Override
    public int hashCode() {
        // The hash chains the same five fields that equals compares, using a multiplier of 31, so
        // equal actions always get equal hashes.
        int hash = this.brushType.hashCode() * 31;
        hash = (this.brushShapes.hashCode() + hash) * 31;
        hash = (Float.hashCode(this.brushSize) + hash) * 31;
        hash = (this.path.hashCode() + hash) * 31;
        return this.pathPoints.hashCode() + hash;
    }

    @Override
    public String toString() {
        return "BrushAction(brushType=" + this.brushType + ", brushShapes=" + this.brushShapes + ", brushSize=" + this.brushSize + ", path=" + this.path + ", pathPoints=" + this.pathPoints + ")";
    }
}

/*
 * Immutable bundle of editor state passed around as one value: the undo and redo brush-action
 * stacks, the paths of the editing and mask bitmaps, and an optional crop rectangle. Equality and
 * hashing cover all five fields.
 */
package app.brush;

import android.graphics.Rect;

import java.util.Stack;

import kotlin.jvm.internal.Intrinsics;

public final class EditorParams {
    public final Rect cropRect;
    public final String editingBitmapPath;
    public final String maskBitmapPath;
    public final Stack undoBrushActionStack;
    public final Stack redoBrushActionStack;

    public EditorParams(Stack stack, Stack stack2, String str, String str2, Rect rect) {
        // The stacks are kept by reference as passed in, so later pushes or pops on them show
        // through this object and change its hashCode.
        this.undoBrushActionStack = stack;
        this.redoBrushActionStack = stack2;
        this.editingBitmapPath = str;
        this.maskBitmapPath = str2;
        this.cropRect = rect;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditorParams)) {
            return false;
        }
        EditorParams editorParams = (EditorParams) obj;
        // Stack equality compares element by element, so two params holding distinct stacks with
        // equal actions compare equal.
        if (!Intrinsics.areEqual(this.undoBrushActionStack, editorParams.undoBrushActionStack)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.redoBrushActionStack, editorParams.redoBrushActionStack)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.editingBitmapPath, editorParams.editingBitmapPath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.maskBitmapPath, editorParams.maskBitmapPath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cropRect, editorParams.cropRect)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i;
        int i2 = this.undoBrushActionStack.hashCode() * 31;
        int hashCode = (this.redoBrushActionStack.hashCode() + i2) * 31;
        String str = this.editingBitmapPath;
        int combined = (this.maskBitmapPath.hashCode() + (str.hashCode() + hashCode) * 31) * 31;
        Rect rect = this.cropRect;
        // Only cropRect is treated as nullable here; the stacks and both paths are dereferenced
        // directly, so hashCode needs them to be non-null.
        if (rect == null) {
            i = 0;
        } else {
            i = rect.hashCode();
        }
        return combined + i;
    }

    @Override
    public final String toString() {
        return "Params(undoBrushActionStack=" + this.undoBrushActionStack + ", redoBrushActionStack=" + this.redoBrushActionStack + ", editingBitmapPath=" + this.editingBitmapPath + ", maskBitmapPath=" + this.maskBitmapPath + ", cropRect=" + this.cropRect + ")";
    }
}

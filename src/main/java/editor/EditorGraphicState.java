/*
 * Wraps a GraphicItem as the EditorUiState variant for graphics.
 */
package editor;

import ws.GraphicItem;
import kotlin.jvm.internal.Intrinsics;

public final class EditorGraphicState implements EditorUiState {
    public final GraphicItem item;

    public EditorGraphicState(GraphicItem graphicItem) {
        this.item = graphicItem;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditorGraphicState)) {
            return false;
        }
        return Intrinsics.areEqual(this.item, ((EditorGraphicState) obj).item);
    }

    @Override
    public final int hashCode() {
        // The hash uses only the item's graphic field, while equals compares whole items. Items
        // that GraphicItem.equals treats as equal must therefore share a graphic with equal
        // hashes.
        return this.item.graphic.hashCode();
    }

    @Override
    public final String toString() {
        return "EditorGraphicState(item=" + this.item + ")";
    }
}

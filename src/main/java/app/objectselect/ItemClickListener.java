/*
 * Single click handler that dispatches on kind. Only kind 0 acts: it toggles the clicked detected
 * object through its adapter and reports the change. The captured owner, payload and position come
 * from onBindViewHolder.
 */
package app.objectselect;

import android.view.View;

import kotlin.jvm.functions.Function2;

import ixvelio.app.remove.network.model.DetectObjectModel;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object payload;
    public final int index;

    public ItemClickListener(Object owner, Object payload, int index, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        int index = this.index;
        Object payload = this.payload;
        Object owner = this.owner;
        // kind: 0 = detected object item, 1 = backdrop item, otherwise cloth item
        switch (kind) {
            case 0: {
                DetectedObjectAdapter detectedObjectAdapter = (DetectedObjectAdapter) owner;
                DetectObjectModel detectObjectModel = (DetectObjectModel) payload;
                Intrinsics.checkNotNullParameter(detectedObjectAdapter, "this$0");
                Intrinsics.checkNotNullParameter(detectObjectModel, "$obj");
                // A mask id listed in disabledMaskIds makes the click do nothing, with no
                // selection change and no callback.
                if (!detectedObjectAdapter.disabledMaskIds.contains(detectObjectModel.getRequiredMaskId())) {
                    // The new state is the inverse of the item at the bound position. For example,
                    // if that item is selected, then false is applied to every item with the
                    // payload's mask id, and false is passed to the listener.
                    boolean selected = !((DetectObjectModel) detectedObjectAdapter.items.get(index)).isSelected();
                    detectedObjectAdapter.updateSelection(SetsKt.setOf(detectObjectModel.getRequiredMaskId()), selected);
                    Function2 function2 = detectedObjectAdapter.selectionListener;
                    if (function2 != null) {
                        function2.invoke(detectObjectModel.getRequiredMaskId(), selected);
                    }
                }
                return;
            }
            default:
                // Kinds 1 and 2 served the passport backdrop and cloth lists, whose controllers
                // now take their clicks themselves.
                return;
        }
    }
}

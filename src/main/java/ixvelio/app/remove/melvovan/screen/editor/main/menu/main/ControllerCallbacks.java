/*
 * Connects Epoxy's drag-and-drop touch helper to the editor's main menu. Each step of a drag
 * passes the moved row's item to the controller, and the end of the drag fires a stored
 * no-argument callback. Both the controller and the callback are fixed at construction and serve
 * every drag.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.main;

import app.ui2.MenuCallback;

public final class ControllerCallbacks extends com.airbnb.epoxy.EpoxyTouchHelper.DragCallbacks<com.airbnb.epoxy.EpoxyModel> {
    public final kotlin.jvm.functions.Function0 callbacks;
    public final EditorMainMenuEpoxyController controller;

    public ControllerCallbacks(EditorMainMenuEpoxyController controller, MenuCallback callbacks) {
        this.controller = controller;
        this.callbacks = callbacks;
    }

    /** Moves the dragged layer in the controller's list as it passes other rows. */
    @Override
    public void onModelMoved(int fromPosition, int toPosition, com.airbnb.epoxy.EpoxyModel modelBeingMoved, android.view.View itemView) {
        // The item stays null for any model type other than the image and text-layer models. The
        // controller is still told of the move, but receives a null item.
        editor.menu.callbacks.EditorItem item = null;
        if (modelBeingMoved instanceof EditorMainMenuItemImageModel) {
            item = ((EditorMainMenuItemImageModel) modelBeingMoved).item;
        } else if (modelBeingMoved instanceof TextLayerItemModel) {
            item = ((TextLayerItemModel) modelBeingMoved).item;
        }
        controller.onModelMoved(fromPosition, toPosition, item);
    }

    /** The drag ended: the new order is handed on. */
    @Override
    public void clearView(com.airbnb.epoxy.EpoxyModel model, android.view.View itemView) {
        callbacks.invoke();
    }
}

package ixvelio.app.remove.melvovan.screen.editor.main.menu.main;

import app.ui2.MenuCallback;

/**
 * Keeps the menu controller and its menu callbacks together; both are fixed at construction.
 */
public final class ControllerCallbacks implements com.airbnb.epoxy.h_2 {
    public final kotlin.jvm.functions.Function0 callbacks;
    public final EditorMainMenuEpoxyController controller;

    public ControllerCallbacks(EditorMainMenuEpoxyController controller, MenuCallback callbacks) {
        this.controller = controller;
        this.callbacks = callbacks;
    }
}

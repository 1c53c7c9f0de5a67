package ixvelio.app.remove.melvovan.screen.editor.main.menu.main;

import com.airbnb.epoxy.EpoxyController;

import uj.q1_2;

import app.reflect.u_2;

/**
 * Watches a property and asks the main menu controller to rebuild its models whenever that
 * property changes.
 */
public final class ControllerRebuildObserver extends tl.a_2 {
    public final int kind;
    public final EditorMainMenuEpoxyController controller;

    /**
     * obj goes to the superclass; kind only selects a branch in afterChange.
     */
    public ControllerRebuildObserver(Object obj, EditorMainMenuEpoxyController editorMainMenuEpoxyController, int kind) {
        super(obj);
        this.kind = kind;
        this.controller = editorMainMenuEpoxyController;
    }

    @Override
    public void afterChange(u_2 property, Object obj, Object obj2) {
        int kind = this.kind;
        EpoxyController epoxyController = this.controller;
        // All three kinds behave the same: check the property, then request a model build.
        switch (kind) {
            case 0:
                q1_2.s(property, "property");
                epoxyController.requestModelBuild();
                return;
            case 1:
                q1_2.s(property, "property");
                epoxyController.requestModelBuild();
                return;
            default:
                q1_2.s(property, "property");
                epoxyController.requestModelBuild();
                return;
        }
    }
}

/*
 * A Kotlin observable-property delegate that asks the editor main menu controller to rebuild its
 * models after each change of the delegated property. The value passed to the constructor becomes
 * the property's initial value.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.main;

import com.airbnb.epoxy.EpoxyController;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

public final class ControllerRebuildObserver extends kotlin.properties.ObservableProperty {
    public final int kind;
    public final EditorMainMenuEpoxyController controller;

    public ControllerRebuildObserver(Object obj, EditorMainMenuEpoxyController editorMainMenuEpoxyController, int kind) {
        super(obj);
        this.kind = kind;
        this.controller = editorMainMenuEpoxyController;
    }

    @Override
    public void afterChange(KProperty property, Object obj, Object obj2) {
        int kind = this.kind;
        EpoxyController epoxyController = this.controller;
        // Every kind, including any value other than 0 or 1, takes the same path: a null check on
        // the property, then a rebuild request.
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(property, "property");
                // The rebuild request makes Epoxy rebuild the models, so the list reflects the
                // property's new value.
                epoxyController.requestModelBuild();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(property, "property");
                epoxyController.requestModelBuild();
                return;
            default:
                Intrinsics.checkNotNullParameter(property, "property");
                epoxyController.requestModelBuild();
                return;
        }
    }
}

/*
 * Kotlin property delegate, starting from an EmptyList value, that ties a ResizeController
 * property to its Epoxy list: each assignment reaches afterChange, which asks the controller to
 * rebuild its models.
 */
package ixvelio.app.remove.melvovan.screen.editor.resize;

import kotlin.collections.EmptyList;

import kotlin.properties.ObservableProperty;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

public final class ResizeControllerObservable extends ObservableProperty {
    // Selects which observed controller property this instance belongs to
    public final int kind;
    public final ResizeController controller;

    public ResizeControllerObservable(EmptyList initialValue, ResizeController resizeController, int i) {
        super(initialValue);
        this.kind = i;
        this.controller = resizeController;
    }

    @Override // ObservableProperty
    public final void afterChange(KProperty property, Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(property, "property");
                this.controller.requestModelBuild();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(property, "property");
                this.controller.requestModelBuild();
                return;
            default:
                Intrinsics.checkNotNullParameter(property, "property");
                this.controller.requestModelBuild();
                return;
        }
    }
}

/*
 * Kotlin property delegate that ties a value held by a TabEpoxyController to its Epoxy list: each
 * assignment to the delegated property ends in afterChange, which asks the controller to rebuild
 * its models, so the tab list is rebuilt after every change to the observed state.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view;

import kotlin.collections.EmptyList;

import kotlin.properties.ObservableProperty;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

public final class TabControllerObservable<T> extends ObservableProperty<T> {
    // Selects which observed controller property this instance belongs to
    public final int kind;
    /**
     * Controller whose rebuild is requested after each assignment; it is fixed at construction.
     */
    public final TabEpoxyController controller;

    public TabControllerObservable(T initialValue, TabEpoxyController tabEpoxyController, int i) {
        super(initialValue);
        this.kind = i;
        this.controller = tabEpoxyController;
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

/*
 * A Kotlin observable property that, after each assignment, asks the controller to rebuild its
 * Epoxy models so the list redraws from the new value. Kotlin calls afterChange on every set,
 * including one that stores an equal value.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic;

import kotlin.collections.EmptyList;

import kotlin.properties.ObservableProperty;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

/** Rebuilds the controller's models whenever the observed value changes. */
public final class RebuildOnChangeObserver extends ObservableProperty {
    public final BaseListEpoxyController controller;
    public final int kind;

    public RebuildOnChangeObserver(EmptyList initialValue, BaseListEpoxyController controller, int kind) {
        super(initialValue);
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void afterChange(KProperty property, Object obj, Object obj2) {
        // All three branches do the same thing, so kind does not change behaviour here.
        switch (kind) {
            case 1:
                Intrinsics.checkNotNullParameter(property, "property");
                this.controller.requestModelBuild();
                break;
            case 2:
                Intrinsics.checkNotNullParameter(property, "property");
                this.controller.requestModelBuild();
                break;
            default:
                Intrinsics.checkNotNullParameter(property, "property");
                this.controller.requestModelBuild();
        }
    }
}

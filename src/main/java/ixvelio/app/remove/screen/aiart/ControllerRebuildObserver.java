/*
 * Kotlin observable-property delegate that starts as an empty list and makes the style list
 * controller rebuild its models after every assignment. The `kind` value picks a branch, but all
 * three branches do the same work.
 */
package ixvelio.app.remove.screen.aiart;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptyList;

import kotlin.properties.ObservableProperty;

import kotlin.reflect.KProperty;

public final class ControllerRebuildObserver extends ObservableProperty {
    public final AiArtStyleEpoxyController controller;

    public ControllerRebuildObserver(EmptyList emptyList, AiArtStyleEpoxyController aiArtStyleEpoxyController, int kind) {
        // The empty list is the property's initial value.
        super(emptyList);
        this.kind = kind;
        this.controller = aiArtStyleEpoxyController;
    }

    @Override
    public final void afterChange(KProperty property, Object oldValue, Object newValue) {
        // Every `kind`, including values other than 0 and 1, ends in a rebuild request; old and
        // new values are not compared.
        switch (kind) {
            case 0: {
                // Throws if no property is passed.
                Intrinsics.checkNotNullParameter(property, "property");
                this.controller.requestModelBuild();
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(property, "property");
                this.controller.requestModelBuild();
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(property, "property");
                this.controller.requestModelBuild();
                break;
            }
        }
    }

    public final int kind;
}

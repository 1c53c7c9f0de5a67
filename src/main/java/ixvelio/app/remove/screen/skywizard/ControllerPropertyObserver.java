/*
 * Observes a Boolean delegated property and, after each assignment, asks the sky background
 * selection controller to rebuild its models so the list reflects the new value. Every branch of
 * the kind switch runs the same null check and rebuild request, so the kind passed in does not
 * change what happens.
 */
package ixvelio.app.remove.screen.skywizard;

import kotlin.properties.ObservableProperty;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

public final class ControllerPropertyObserver extends ObservableProperty {
    public final int kind;
    public final SkyBackgroundSelectionController controller;

    public ControllerPropertyObserver(Boolean initialValue, SkyBackgroundSelectionController skyBackgroundSelectionController, int kind) {
        super(initialValue);
        this.kind = kind;
        this.controller = skyBackgroundSelectionController;
    }

    @Override
    public final void afterChange(KProperty property, Object oldValue, Object newValue) {
        // Kotlin's ObservableProperty calls afterChange on every set, including one that writes
        // the same value again, so each write triggers a rebuild request.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(property, "property");
                this.controller.requestModelBuild();
                break;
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
                break;
        }
    }
}

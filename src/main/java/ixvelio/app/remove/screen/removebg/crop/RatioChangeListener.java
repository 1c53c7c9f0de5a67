/*
 * Property delegate for the ratio list controller: after each assignment it asks the Epoxy
 * controller to rebuild its models, so the ratio strip redraws. The kind code picks a branch, but
 * every branch does the same work, a null check on the property followed by requestModelBuild.
 */
package ixvelio.app.remove.screen.removebg.crop;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;

import kotlin.properties.ObservableProperty;

import kotlin.reflect.KProperty;

public final class RatioChangeListener extends ObservableProperty {
    public final int kind;
    public final RatioEpoxyController controller;

    public RatioChangeListener(EmptyList initialValue, RatioEpoxyController controller, int kind) {
        // The starting value is an EmptyList, so the controller has nothing to show until the
        // first assignment.
        super(initialValue);
        this.kind = kind;
        this.controller = controller;
    }

    // Every observed property rebuilds the ratio models when it changes.
    @Override
    public final void afterChange(KProperty property, Object oldValue, Object newValue) {
        int kind = this.kind;
        com.airbnb.epoxy.EpoxyController controller = this.controller;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(property, "property");
                controller.requestModelBuild();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(property, "property");
                controller.requestModelBuild();
                return;
            default:
                Intrinsics.checkNotNullParameter(property, "property");
                controller.requestModelBuild();
                return;
        }
    }
}

/*
 * A Kotlin property delegate, starting at null, that asks its BackgroundSelectionController to
 * rebuild its Epoxy models after each assignment.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import kotlin.properties.ObservableProperty;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class RebuildOnChangeObserver extends ObservableProperty {
    /**
     * Selects a branch in afterChange, but every branch makes the same rebuild request.
     */
    public final int index;
    public final BackgroundSelectionController controller;

    public RebuildOnChangeObserver(BackgroundSelectionController controller, int index) {
        super(null);
        this.index = index;
        this.controller = controller;
    }

    @Override
    public final void afterChange(KProperty reflectionBase, Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                Intrinsics.checkNotNullParameter(reflectionBase, "property");
                this.controller.requestModelBuild();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(reflectionBase, "property");
                this.controller.requestModelBuild();
                return;
            default:
                Intrinsics.checkNotNullParameter(reflectionBase, "property");
                this.controller.requestModelBuild();
                return;
        }
    }
}

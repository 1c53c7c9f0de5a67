/*
 * A Kotlin observable property delegate that asks a BackgroundGenerationController to rebuild its
 * Epoxy models whenever the delegated property is assigned. ObservableProperty calls afterChange
 * after every assignment, even when the new value equals the old one. So assigning the same value
 * twice requests two rebuilds.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration;

import java.io.Serializable;

import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;

public final class ModelRebuildingProperty extends ObservableProperty {
    public final int propertyIndex;
    public final BackgroundGenerationController controller;

    /**
     * The first argument becomes the property's initial value, and it is stored without triggering
     * afterChange.
     */
    public ModelRebuildingProperty(Serializable serializable, BackgroundGenerationController backgroundGenerationController, int i) {
        super(serializable);
        this.propertyIndex = i;
        this.controller = backgroundGenerationController;
    }

    @Override
    public final void afterChange(final KProperty dataArray, Object obj, Object obj2) {
        // Every branch, including default, does the same null check and rebuild request, so
        // propertyIndex does not change the outcome. For example, indexes 0 and 7 behave
        // identically. The check throws if the property reference is null.
        switch (this.propertyIndex) {
            case 0:
                Intrinsics.checkNotNullParameter(dataArray, "property");
                this.controller.requestModelBuild();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(dataArray, "property");
                this.controller.requestModelBuild();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(dataArray, "property");
                this.controller.requestModelBuild();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(dataArray, "property");
                this.controller.requestModelBuild();
                return;
            case 4:
                Intrinsics.checkNotNullParameter(dataArray, "property");
                this.controller.requestModelBuild();
                return;
            default:
                Intrinsics.checkNotNullParameter(dataArray, "property");
                this.controller.requestModelBuild();
                return;
        }
    }
}

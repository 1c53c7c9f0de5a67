/*
 * A Kotlin observable-property delegate that asks the crop menu controller to rebuild its models
 * whenever the observed value is assigned. The kind passed in only selects a switch branch, and
 * each branch does the same null check on the property and then requests a model build.
 */
package ixvelio.app.remove.screen.photoeditor.crop;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

public final class CropMenuRebuildObserver extends ObservableProperty<Object> {
    public final int kind;
    public final CropMenuEpoxyController controller;

    public CropMenuRebuildObserver(Object initialValue, CropMenuEpoxyController controller, int kind) {
        super(initialValue);
        this.kind = kind;
        this.controller = controller;
    }

    // Every observed property rebuilds the menu models when it changes
    @Override
    public void afterChange(KProperty<?> property, Object oldValue, Object newValue) {
        // Old and new values are never compared, so assigning an equal value still requests a
        // rebuild.
        switch(kind) {
            case 0:
                Intrinsics.checkNotNullParameter(property, "property");
                controller.requestModelBuild();
                break;
            case 1:
                Intrinsics.checkNotNullParameter(property, "property");
                controller.requestModelBuild();
                break;
            default:
                Intrinsics.checkNotNullParameter(property, "property");
                controller.requestModelBuild();
                break;
        }

    }
}

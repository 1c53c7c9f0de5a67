/*
 * Generic delegated-property observer that makes an AdjustMenuEpoxyController rebuild its models
 * after each assignment of the observed value. The index given at construction selects a switch
 * case. All three cases, 0, 1 and any other, keep the same controller and make the same rebuild
 * request.
 */
package ixvelio.app.remove.screen.photoeditor.adjustment;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

public final class AdjustObserver<T> extends ObservableProperty<T> {
    public final AdjustMenuEpoxyController controller;
    public final int propertyIndex;

    public AdjustObserver(T initialValue, AdjustMenuEpoxyController adjustMenuEpoxyController, int i) {
        super(initialValue);
        switch (propertyIndex = i) {
            case 0:
                controller = adjustMenuEpoxyController;
                break;
            case 1:
                controller = adjustMenuEpoxyController;
                break;
            default:
                controller = adjustMenuEpoxyController;
                break;
        }
    }

    @Override
    public final void afterChange(KProperty property, Object obj, Object obj2) {
        // Old and new values are not compared, so assigning an equal value still requests a
        // rebuild. A null property throws before the request.
        switch (propertyIndex) {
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
        }
    }
}

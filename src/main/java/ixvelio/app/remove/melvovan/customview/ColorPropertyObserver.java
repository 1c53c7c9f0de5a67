/*
 * A Kotlin observable-property delegate that asks a ColorEpoxyController to rebuild its models
 * each time the observed value is assigned. The index picks a branch in afterChange, but every
 * branch does the same check and the same rebuild, so any index behaves alike.
 */
package ixvelio.app.remove.melvovan.customview;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

public final class ColorPropertyObserver<T> extends kotlin.properties.ObservableProperty<T> {

    public final int index;
    public final ColorEpoxyController controller;

    /**
     * The first argument becomes the property's initial value; the index and controller stay fixed
     * for the delegate's life.
     */
    public ColorPropertyObserver(T serializable, ColorEpoxyController ColorEpoxyController, int i) {
        super(serializable);
        this.index = i;
        this.controller = ColorEpoxyController;
    }

    @Override
    public final void afterChange(KProperty property, Object obj, Object obj2) {
        int i = this.index;
        ColorEpoxyController controller = this.controller;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(property, "property");
                controller.requestModelBuild();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(property, "property");
                controller.requestModelBuild();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(property, "property");
                controller.requestModelBuild();
                return;
            case 3:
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

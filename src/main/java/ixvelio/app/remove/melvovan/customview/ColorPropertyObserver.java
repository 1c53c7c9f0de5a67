package ixvelio.app.remove.melvovan.customview;

import java.io.Serializable;

import uj.q1_2;

import app.reflect.u_2;

/**
 * Every index reacts the same way: any change to the observed property requests a new Epoxy model
 * build. The index only tells the observed properties apart.
 */
public final class ColorPropertyObserver extends tl.a_2 {

    public final int index;
    public final ColorEpoxyController controller;

    public ColorPropertyObserver(Serializable serializable, ColorEpoxyController ColorEpoxyController, int i) {
        super(serializable);
        this.index = i;
        this.controller = ColorEpoxyController;
    }

    @Override
    public final void afterChange(u_2 property, Object obj, Object obj2) {
        int i = this.index;
        ColorEpoxyController controller = this.controller;
        switch (i) {
            case 0:
                q1_2.s(property, "property");
                controller.requestModelBuild();
                return;
            case 1:
                q1_2.s(property, "property");
                controller.requestModelBuild();
                return;
            case 2:
                q1_2.s(property, "property");
                controller.requestModelBuild();
                return;
            case 3:
                q1_2.s(property, "property");
                controller.requestModelBuild();
                return;
            default:
                q1_2.s(property, "property");
                controller.requestModelBuild();
                return;
        }
    }
}

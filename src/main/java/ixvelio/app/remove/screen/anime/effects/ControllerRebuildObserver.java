package ixvelio.app.remove.screen.anime.effects;

import ixvelio.app.remove.screen.picker.AlbumPickerController;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock.StockCollectionController;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock.StockPhotoController;
import ixvelio.app.remove.melvovan.screen.home.list.TemplateController;

import uj.q1_2;

/**
 * Requests a model rebuild on one controller after each change; index decides which controller
 * type it is cast to.
 */
public final class ControllerRebuildObserver extends tl.a_2 {

    public final int index;
    public final com.airbnb.epoxy.y_2 controller;

    public ControllerRebuildObserver(el.v_2 initialValue, com.airbnb.epoxy.y_2 controller, int flag) {
        super(initialValue);
        this.index = flag;
        this.controller = controller;
    }

    @Override
    public final void afterChange(xl.u_2 property, Object oldValue, Object newValue) {
        int i = this.index;
        com.airbnb.epoxy.y_2 controller = this.controller;

        // The controller must match index or the cast throws ClassCastException: 0 category, 1
        // album picker, 2 video album picker, 3 stock collection, 4 stock photo, anything else
        // template. Old and new values are not compared, so every call rebuilds.
        switch (i) {
            case 0:
                q1_2.s(property, "property");
                ((CategoryEpoxyController) controller).requestModelBuild();
                break;

            case 1:
                q1_2.s(property, "property");
                ((AlbumPickerController) controller).requestModelBuild();
                break;

            case 2:
                q1_2.s(property, "property");
                ((ixvelio.app.remove.screen.video.picker.AlbumPickerController) controller).requestModelBuild();
                break;

            case 3:
                q1_2.s(property, "property");
                ((StockCollectionController) controller).requestModelBuild();
                break;

            case 4:
                q1_2.s(property, "property");
                ((StockPhotoController) controller).requestModelBuild();
                break;

            default:
                q1_2.s(property, "property");
                ((TemplateController) controller).requestModelBuild();
                break;
        }
    }
}

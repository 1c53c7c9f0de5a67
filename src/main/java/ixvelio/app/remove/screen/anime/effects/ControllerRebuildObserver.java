/*
 * Property delegate that asks an Epoxy controller to rebuild its models after each assignment to
 * the observed property. The initial value is the empty list. The controller and an index are
 * fixed at construction, and the index chooses the controller type for the cast.
 */
package ixvelio.app.remove.screen.anime.effects;

import com.airbnb.epoxy.EpoxyController;
import kotlin.collections.EmptyList;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;
import ixvelio.app.remove.screen.picker.AlbumPickerController;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock.StockCollectionController;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock.StockPhotoController;
import ixvelio.app.remove.melvovan.screen.home.list.TemplateController;


public final class ControllerRebuildObserver extends ObservableProperty {

    /**
     * Must agree with the controller's real type, since afterChange casts by it.
     */
    public final int index;
    public final EpoxyController controller;

    /**
     * The flag parameter becomes index.
     */
    public ControllerRebuildObserver(EmptyList initialValue, EpoxyController controller, int flag) {
        super(initialValue);
        this.index = flag;
        this.controller = controller;
    }

    @Override
    public final void afterChange(KProperty property, Object oldValue, Object newValue) {
        // ObservableProperty calls this after the new value is stored, so the rebuild sees the
        // updated value.
        int i = this.index;
        EpoxyController controller = this.controller;

        // The controller must match index or the cast throws ClassCastException: 0 category (any
        // EpoxyController, no cast), 1 album picker, 2 video album picker, 3 stock collection,
        // 4 stock photo, anything else template. Old and new values are not compared, so every
        // call rebuilds.
        switch (i) {
            case 0:
                // Each branch throws for a null property before asking for a rebuild.
                Intrinsics.checkNotNullParameter(property, "property");
                controller.requestModelBuild();
                break;

            case 1:
                Intrinsics.checkNotNullParameter(property, "property");
                ((AlbumPickerController) controller).requestModelBuild();
                break;

            case 2:
                Intrinsics.checkNotNullParameter(property, "property");
                ((ixvelio.app.remove.screen.video.picker.AlbumPickerController) controller).requestModelBuild();
                break;

            case 3:
                Intrinsics.checkNotNullParameter(property, "property");
                ((StockCollectionController) controller).requestModelBuild();
                break;

            case 4:
                Intrinsics.checkNotNullParameter(property, "property");
                ((StockPhotoController) controller).requestModelBuild();
                break;

            default:
                Intrinsics.checkNotNullParameter(property, "property");
                ((TemplateController) controller).requestModelBuild();
                break;
        }
    }
}

/*
 * A property delegate for StickerItemEpoxyController fields that asks the controller to rebuild
 * its models after each assignment. ObservableProperty calls afterChange after every set, so a
 * write alone is enough to schedule a new model build.
 */
package ixvelio.app.remove.screen.photoeditor.stickers.pager;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

public final class StickerItemChangeObserver<T> extends ObservableProperty<T> {
    // Selects which observed property this instance serves; every case rebuilds the models.
    public final int classId;
    public final StickerItemEpoxyController controller;

    /**
     * The initial value is stored without a rebuild. Only later assignments reach afterChange.
     */
    public StickerItemChangeObserver(T initialValue, StickerItemEpoxyController controller, int classId) {
        super(initialValue);
        this.classId = classId;
        this.controller = controller;
    }

    @Override // kotlin.properties.ObservableProperty
    public final void afterChange(KProperty property, Object oldValue, Object newValue) {
        // property is null-checked, then the rebuild is requested. The old and new values are
        // never compared, so writing the same value again still rebuilds.
        switch (this.classId) {
            case 0:
                Intrinsics.checkNotNullParameter(property, "property");
                this.controller.requestModelBuild();
                return;
            default:
                Intrinsics.checkNotNullParameter(property, "property");
                this.controller.requestModelBuild();
                return;
        }
    }
}

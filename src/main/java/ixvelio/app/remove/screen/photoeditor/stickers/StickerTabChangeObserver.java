/*
 * A Kotlin property delegate that asks a StickerTabEpoxyController to rebuild its models after
 * each assignment to the observed property. ObservableProperty keeps the value and calls
 * afterChange after every set, whether or not the value changed. The result is that any write to a
 * delegated controller field schedules a fresh model build.
 */
package ixvelio.app.remove.screen.photoeditor.stickers;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

public final class StickerTabChangeObserver<T> extends ObservableProperty<T> {
    // Selects which observed property this instance serves; every case rebuilds the models.
    public final int classId;
    public final StickerTabEpoxyController controller;

    /**
     * initialValue is the delegate's starting value. It does not trigger a rebuild, because
     * afterChange only runs on later assignments.
     */
    public StickerTabChangeObserver(T initialValue, StickerTabEpoxyController controller, int classId) {
        super(initialValue);
        this.classId = classId;
        this.controller = controller;
    }

    @Override // kotlin.properties.ObservableProperty
    public final void afterChange(KProperty property, Object oldValue, Object newValue) {
        // oldValue and newValue are ignored, so assigning an equal value still requests a rebuild.
        // property is null-checked first.
        switch (this.classId) {
            case 0:
                Intrinsics.checkNotNullParameter(property, "property");
                this.controller.requestModelBuild();
                return;
            case 1:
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

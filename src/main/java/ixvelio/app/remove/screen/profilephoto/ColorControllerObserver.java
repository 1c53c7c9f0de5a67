/*
 * Observable property holder that starts from an empty list and asks a
 * ProfilePhotoColorEpoxyController to rebuild its models after every write to the property. The
 * variant number is stored, but each of the three switch branches runs the same null check on the
 * property and the same rebuild request, so the behaviour is the same for any variant.
 */
package ixvelio.app.remove.screen.profilephoto;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptyList;

import kotlin.properties.ObservableProperty;

import kotlin.reflect.KProperty;

public final class ColorControllerObserver extends ObservableProperty {
    public final int variant;
    public final ProfilePhotoColorEpoxyController $controller;

    public ColorControllerObserver(EmptyList emptyList, ProfilePhotoColorEpoxyController profilePhotoColorEpoxyController, int i) {
        super(emptyList);
        this.variant = i;
        this.$controller = profilePhotoColorEpoxyController;
    }

    @Override
    public final void afterChange(KProperty property, Object oldValue, Object newValue) {
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(property, "property");
                this.$controller.requestModelBuild();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(property, "property");
                this.$controller.requestModelBuild();
                return;
            default:
                Intrinsics.checkNotNullParameter(property, "property");
                this.$controller.requestModelBuild();
                return;
        }
    }
}

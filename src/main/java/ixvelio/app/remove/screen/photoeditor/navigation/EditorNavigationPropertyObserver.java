/*
 * Makes a Kotlin observable property of the navigation controller ask for a fresh Epoxy model
 * build whenever its value changes, so the tool bar redraws. The starting value is passed in as
 * given.
 */
package ixvelio.app.remove.screen.photoeditor.navigation;

import com.airbnb.epoxy.EpoxyController;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;

import kotlin.properties.ObservableProperty;

import kotlin.reflect.KProperty;

public final class EditorNavigationPropertyObserver<T> extends ObservableProperty<T> {
    public final int index;
    public final EditorNavigationEpoxyController controller;

    public EditorNavigationPropertyObserver(T emptyList, EditorNavigationEpoxyController editorNavigationEpoxyController, int i) {
        super(emptyList);
        this.index = i;
        this.controller = editorNavigationEpoxyController;
    }

    @Override // kotlin.properties.ObservableProperty
    public final void afterChange(KProperty property, Object obj, Object obj2) {
        // All three branches do the same thing, so every index, including ones other than 0 and 1,
        // gives one requestModelBuild per change.
        switch (this.index) {
            case 0:
                Intrinsics.checkNotNullParameter(property, "property");
                ((EpoxyController) this.controller).requestModelBuild();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(property, "property");
                ((EpoxyController) this.controller).requestModelBuild();
                return;
            default:
                Intrinsics.checkNotNullParameter(property, "property");
                ((EpoxyController) this.controller).requestModelBuild();
                return;
        }
    }
}

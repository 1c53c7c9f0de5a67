/*
 * Makes a Kotlin observable property of the filter menu controller ask for a fresh Epoxy model
 * build whenever its value changes, so the menu redraws from the new data.
 */
package ixvelio.app.remove.screen.photoeditor.filter;

import com.airbnb.epoxy.EpoxyController;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;

import kotlin.properties.ObservableProperty;

import kotlin.reflect.KProperty;

public final class FilterMenuPropertyObserver extends ObservableProperty {
    public final int index;
    public final FilterMenuEpoxyController controller;

    /**
     * The property starts as an empty list. The index only picks a branch in afterChange.
     */
    public FilterMenuPropertyObserver(EmptyList emptyList, FilterMenuEpoxyController filterMenuEpoxyController, int i) {
        super(emptyList);
        this.index = i;
        this.controller = filterMenuEpoxyController;
    }

    @Override // kotlin.properties.ObservableProperty
    public final void afterChange(KProperty property, Object obj, Object obj2) {
        // Each branch does the same thing, so any index, including ones outside 0 to 2, leads to
        // one requestModelBuild per change. The property must not be null.
        switch (this.index) {
            case 0:
                Intrinsics.checkNotNullParameter(property, "property");
                ((EpoxyController) this.controller).requestModelBuild();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(property, "property");
                ((EpoxyController) this.controller).requestModelBuild();
                return;
            case 2:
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

/*
 * Observable property delegate, starting from an empty list, that asks its gallery category
 * controller to rebuild its Epoxy models each time the property is assigned.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery;

import com.airbnb.epoxy.EpoxyController;

import kotlin.collections.EmptyList;

import kotlin.properties.ObservableProperty;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

public final class CategoryChangeObserver extends ObservableProperty {
    public final int variant;
    public final GalleryCategoryController controller;

    public CategoryChangeObserver(EmptyList emptyList, GalleryCategoryController galleryCategoryController, int i) {
        super(emptyList);
        this.variant = i;
        this.controller = galleryCategoryController;
    }

    @Override
    public final void afterChange(KProperty dataArray, Object obj, Object obj2) {
        int i = this.variant;
        EpoxyController epoxyController = this.controller;
        // Both branches behave the same, so the variant has no effect here: the property is
        // checked non-null and a model build is requested after every change.
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(dataArray, "property");
                epoxyController.requestModelBuild();
                return;
            default:
                Intrinsics.checkNotNullParameter(dataArray, "property");
                epoxyController.requestModelBuild();
                return;
        }
    }
}

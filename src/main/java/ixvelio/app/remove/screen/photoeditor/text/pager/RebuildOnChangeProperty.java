/*
 * Backs a Kotlin delegated property whose every write asks TextItemEpoxyController for a fresh
 * model build. The old and new values are not compared, so assigning an equal value still triggers
 * a rebuild.
 */
package ixvelio.app.remove.screen.photoeditor.text.pager;

import com.airbnb.epoxy.EpoxyController;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

// Observable property that asks the controller to rebuild its models after every change.
public final class RebuildOnChangeProperty<T> extends kotlin.properties.ObservableProperty<T> {
    /**
     * kind picks a branch in afterChange; in the shown switch every value leads to the same null
     * check and build request.
     */
    public final int kind;
    public final TextItemEpoxyController controller;

    public RebuildOnChangeProperty(T initialValue, TextItemEpoxyController textItemEpoxyController, int i) {
        super(initialValue);
        this.kind = i;
        this.controller = textItemEpoxyController;
    }

    @Override
    public final void afterChange(KProperty property, Object oldValue, Object newValue) {
        int i = this.kind;
        EpoxyController epoxyController = this.controller;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(property, "property");
                // Epoxy schedules buildModels on the controller instead of running it inline, so
                // several writes in a row can share one build.
                epoxyController.requestModelBuild();
                break;
            default:
                Intrinsics.checkNotNullParameter(property, "property");
                epoxyController.requestModelBuild();
                break;
        }
    }
}

/*
 * Delegated-property observer that asks an EffectsEpoxyController to rebuild its models whenever
 * the observed value is set. The property starts as the given empty list.
 */
package ixvelio.app.remove.screen.anime.effects;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

public final class EffectsRebuildObserver extends ObservableProperty {
    public final EffectsEpoxyController controller;
    public final int propertyIndex;

    public EffectsRebuildObserver(EmptyList initialValue, EffectsEpoxyController effectsEpoxyController, int i) {
        super(initialValue);
        // propertyIndex is stored from i, and every index keeps the same controller.
        switch (propertyIndex = i) {
            case 0:
                controller = effectsEpoxyController;
                break;
            default:
                controller = effectsEpoxyController;
                break;
        }
    }

    @Override
    public final void afterChange(KProperty property, Object obj, Object obj2) {
        // Each index takes the same path: check that the property is non-null, then request a
        // model build. Old and new values are not compared, so setting an equal value also
        // triggers a rebuild.
        switch (propertyIndex) {
            case 0:
                Intrinsics.checkNotNullParameter(property, "property");
                controller.requestModelBuild();
                return;
            default:
                Intrinsics.checkNotNullParameter(property, "property");
                controller.requestModelBuild();
        }
    }
}

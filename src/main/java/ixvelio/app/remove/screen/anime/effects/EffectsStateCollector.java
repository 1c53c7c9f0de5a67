/*
 * Coroutine body that receives the latest selected Category and pushes that category's effects
 * into the EffectsFragment's epoxy controller. It uses an empty list when the category is null or
 * has no effects. create makes a new instance for each emission, holding that category in
 * latestState. invoke runs that instance straight away, and the body never suspends.
 */
package ixvelio.app.remove.screen.anime.effects;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class EffectsStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object latestState;
    public final EffectsFragment fragment;

    public EffectsStateCollector(EffectsFragment effectsFragment, Continuation continuation) {
        super(2, continuation);
        fragment = effectsFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        EffectsStateCollector effectsStateCollector = new EffectsStateCollector(fragment, continuation);
        // The incoming value is kept on the new instance, because invokeSuspend reads the category
        // from latestState rather than from its own argument.
        effectsStateCollector.latestState = obj;
        return effectsStateCollector;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        EffectsStateCollector collector = (EffectsStateCollector) create((Category) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Category category = (Category) latestState;

        EffectsEpoxyController controller = (EffectsEpoxyController) fragment.controllerLazy.getValue();
        List effects;
        if (category != null) {
            effects = category.effects;
        } else {
            effects = null;
        }
        // Passing EmptyList instead of null means a cleared selection empties the shown effects.
        controller.setEffects(effects == null ? EmptyList.INSTANCE : effects);
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that shows or hides the loading dialog of an EffectSelectionActivity: a true show
 * calls showLoadingDefault, and false calls dismissLoadingDialog. create copies both captured
 * fields into a fresh instance for each start. invoke builds that instance, runs invokeSuspend at
 * once and returns Unit. The body has no suspension point, so it finishes in a single step.
 */
package ixvelio.app.remove.screen.anime.effects;

import app.editor3.BaseToolActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ActivityVisibilityAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EffectSelectionActivity activity;
    public final boolean show;

    public ActivityVisibilityAction(boolean show, EffectSelectionActivity effectSelectionActivity, Continuation continuation) {
        super(2, continuation);
        this.show = show;
        this.activity = effectSelectionActivity;
    }

    @Override
    public final Continuation create(
            Object obj,
            Continuation continuation
    ) {
        return new ActivityVisibilityAction(show, activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        ActivityVisibilityAction action = (ActivityVisibilityAction) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A failed Result passed in is rethrown by throwOnFailure above, before either dialog call
        // is made.
        if (show) {
            activity.showLoadingDefault();
        } else {
            activity.dismissLoadingDialog();
        }
        return Unit.INSTANCE;
    }
}

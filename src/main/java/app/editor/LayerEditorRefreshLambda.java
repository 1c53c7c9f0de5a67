package app.editor;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import sh.m_2;

import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity;

/**
 * Refreshes the activity's layers once when run.
 */
public final class LayerEditorRefreshLambda extends SuspendLambda implements Function2 {
    public final LayerEditorActivity activity;

    public LayerEditorRefreshLambda(LayerEditorActivity activity, Continuation continuation2) {
        super(2, continuation2);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored, so the copy carries only the activity.
        return new LayerEditorRefreshLambda(activity, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        LayerEditorRefreshLambda lambda = (LayerEditorRefreshLambda) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        m_2.v0(obj);
        // No state is kept between runs; every run refreshes all layers.
        activity.refreshLayers();
        return Unit.INSTANCE;
    }
}

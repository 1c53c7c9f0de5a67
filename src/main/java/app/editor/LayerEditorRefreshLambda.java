/*
 * Suspend lambda that asks the layer editor activity to refresh its layers inside whatever
 * coroutine launches it. It captures only the activity. create ignores the scope argument because
 * the body never uses it, and invoke runs the body immediately and returns Unit, since nothing in
 * it suspends.
 */
package app.editor;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity;
import kotlin.ResultKt;

public final class LayerEditorRefreshLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LayerEditorActivity activity;

    public LayerEditorRefreshLambda(LayerEditorActivity activity, Continuation continuation2) {
        super(2, continuation2);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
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
        ResultKt.throwOnFailure(obj);
        // This is the only work done. Anything refreshLayers throws propagates out of invoke to
        // the launching coroutine.
        activity.refreshLayers();
        return Unit.INSTANCE;
    }
}

/*
 * Suspend lambda that pushes each received edit count into the activity's editCountView counter.
 * create binds the captured activity to a new instance holding the count. invoke runs the body
 * straight away, and the body has no suspension point, so it finishes inside invoke.
 */
package app.editor;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity;
import kotlin.ResultKt;

public final class EditCountUpdateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object count;
    public final LayerEditorActivity activity;

    public EditCountUpdateLambda(LayerEditorActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        EditCountUpdateLambda editCountUpdateLambda = new EditCountUpdateLambda(activity, continuation);
        editCountUpdateLambda.count = obj;
        return editCountUpdateLambda;
    }

    @Override
    public final Object invoke(Object count, Object continuation) {
        EditCountUpdateLambda editCountUpdateLambda = (EditCountUpdateLambda) create(
                (Integer) count,
                (Continuation) continuation
        );
        Unit unit = Unit.INSTANCE;
        // invokeSuspend never reports a suspension here, so discarding its result and returning
        // Unit loses nothing.
        editCountUpdateLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine is resumed with a failed result, before the counter is
        // touched.
        ResultKt.throwOnFailure(obj);
        Integer count = (Integer) this.count;
        activity.getBinding().editCountView.setCounter(count);
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body, invoked with an Integer that the body never reads, that syncs the toolbar Done
 * button with the view model. The button is enabled exactly when the result state flow currently
 * holds a non-null value. It completes without suspending.
 */
package app.editor2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;

public final class DoneButtonEnabler extends SuspendLambda implements Function2<Object, Object, Object> {

    public final EnhanceImageActivity activity;

    public DoneButtonEnabler(EnhanceImageActivity enhanceImageActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = enhanceImageActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DoneButtonEnabler(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be an Integer, or the cast throws ClassCastException.
        DoneButtonEnabler doneButtonEnabler = (DoneButtonEnabler) create((Integer) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        doneButtonEnabler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        EnhanceImageActivity enhanceImageActivity = this.activity;
        // This reads the flow's current value instead of collecting it, so each call reflects the
        // state at that moment, and null disables the button.
        boolean hasResult = enhanceImageActivity.getViewModel().resultState.stateFlow.getValue() != null;
        enhanceImageActivity.getViewBinding().toolbar.setButtonDoneEnabled(hasResult);
        return Unit.INSTANCE;
    }
}

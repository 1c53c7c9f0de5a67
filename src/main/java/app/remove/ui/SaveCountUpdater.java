/*
 * Shows each new save count on the editor screen: invoked with an Integer, it makes a fresh
 * instance carrying that value, passes it to the save count view and then asks the activity to
 * refresh its save count state. It never suspends and always returns Unit.
 */
package app.remove.ui;

import ixvelio.app.remove.screen.editor.RemoveObjectActivity;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SaveCountUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Count given to invoke; it may be null, and it is passed on to the view as it is.
     */
    public Object saveCount;
    public final RemoveObjectActivity activity;

    public SaveCountUpdater(RemoveObjectActivity removeObjectActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = removeObjectActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SaveCountUpdater saveCountUpdater = new SaveCountUpdater(this.activity, continuation);
        saveCountUpdater.saveCount = obj;
        return saveCountUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be an Integer or null, or the cast throws ClassCastException.
        SaveCountUpdater saveCountUpdater = (SaveCountUpdater) create((Integer) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        saveCountUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Integer num = (Integer) this.saveCount;
        int i = RemoveObjectActivity.REQUEST_CODE;
        // The view is updated before the activity refresh, so the refresh runs with the new count
        // already shown.
        this.activity.getBinding().saveCountView.setSaveCount(num);
        this.activity.refreshSaveCount();
        return Unit.INSTANCE;
    }
}

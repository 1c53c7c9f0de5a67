/*
 * Suspend lambda that forwards each emitted loading flag to the activity's background selection
 * controller; invoke builds a fresh instance for each value through create and then runs it.
 */
package ixvelio.app.remove.screen.skywizard;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;

public final class SkyWizardLoadingUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean loading;
    public final SkyWizardActivity activity;

    public SkyWizardLoadingUpdater(SkyWizardActivity skyWizardActivity, Continuation continuation2) {
        super(2, continuation2);
        this.activity = skyWizardActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        SkyWizardLoadingUpdater skyWizardLoadingUpdater = new SkyWizardLoadingUpdater(this.activity, continuation2);
        // Unboxing means a null value fails here with NullPointerException.
        skyWizardLoadingUpdater.loading = ((Boolean) obj).booleanValue();
        return skyWizardLoadingUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SkyWizardLoadingUpdater) create(Boolean.valueOf((Boolean) obj), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // throwOnFailure rethrows when the lambda is resumed with a failure, so the controller is
        // not updated in that case.
        ResultKt.throwOnFailure(obj);
        this.activity.backgroundSelectionController.setLoading(this.loading);
        return Unit.INSTANCE;
    }
}

/*
 * Ties loading to the activity lifecycle. On its first run it calls repeatOnLifecycle with STARTED
 * and a StartLoadingCollector, so a LoadingTask starts each time the activity reaches STARTED and
 * is cancelled when the activity drops below it. The body completes with Unit only after
 * repeatOnLifecycle returns.
 */
package app.editor3;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.RepeatOnLifecycleKt;
import app.constants.Constants;

public final class StartedStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Resume point of the state machine: 0 before the first run and 1 while waiting on
     * repeatOnLifecycle. Any other value makes invokeSuspend throw IllegalStateException.
     */
    public int label;

    public final BaseToolActivity activity;

    public StartedStateCollector(BaseToolActivity baseToolActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = baseToolActivity;
    }

    public final Continuation create(Object value, Continuation continuation) {
        // The received scope is dropped, because the body never uses it.
        return new StartedStateCollector(activity, continuation);
    }

    public final Object invoke(Object value, Object continuation) {
        return ((StartedStateCollector) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object $result) {
        Object result = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = label;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(Constants.resumeBeforeInvokeMessage);
            }
            ResultKt.throwOnFailure($result);
        } else {
            ResultKt.throwOnFailure($result);
            Lifecycle.State lifecycleState = Lifecycle.State.STARTED;
            StartLoadingCollector loadingCollector = new StartLoadingCollector(activity, null);
            // Set before the call, so that when the suspended call resumes this object,
            // invokeSuspend takes the label 1 branch instead of starting over.
            label = 1;
            // Passes the activity, the STARTED state and a StartLoadingCollector to repeatOnLifecycle. If that
            // returns COROUTINE_SUSPENDED, the marker is returned as is.
            if (RepeatOnLifecycleKt.repeatOnLifecycle(activity, lifecycleState, loadingCollector, this) == result) {
                return result;
            }
        }
        return Unit.INSTANCE;
    }
}

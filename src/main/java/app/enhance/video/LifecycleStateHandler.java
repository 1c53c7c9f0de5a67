/*
 * Reacts to the latest lifecycle event for the enhance-video process screen. Each run reads the
 * event from the State once, starts polling through EnhanceVideoProcessViewModel on resume, and
 * cancels the view model's pollingJob on pause. Any other event leaves polling unchanged. A run
 * does not watch the State, so it has to be started again for each new event.
 */
package app.enhance.video;

import androidx.lifecycle.Lifecycle;

import kotlinx.coroutines.Job;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.State;

import melrotia.EnhanceVideoProcessViewModel;
import java.util.concurrent.CancellationException;

public final class LifecycleStateHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EnhanceVideoProcessViewModel this$0;
    public final State $lifecycleEvent;

    public LifecycleStateHandler(EnhanceVideoProcessViewModel enhanceVideoProcessViewModel, State lifecycleEvent, Continuation continuation) {
        super(2, continuation);
        this.this$0 = enhanceVideoProcessViewModel;
        this.$lifecycleEvent = lifecycleEvent;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is dropped because the body launches nothing.
        return new LifecycleStateHandler(this.this$0, this.$lifecycleEvent, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((LifecycleStateHandler) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Lifecycle.Event event = (Lifecycle.Event) this.$lifecycleEvent.getValue();
        int ordinal = event.ordinal();
        EnhanceVideoProcessViewModel enhanceVideoProcessViewModel = this.this$0;
        // Matched by raw ordinal: in Lifecycle.Event declaration order, 2 is ON_RESUME and 3 is
        // ON_PAUSE.
        switch (ordinal) {
            // ON_RESUME
            case 2:
                EnhanceVideoProcessViewModel.startPolling(enhanceVideoProcessViewModel);
                break;
            // ON_PAUSE
            case 3:
                {
                    Job pollingJob = enhanceVideoProcessViewModel.pollingJob;
                    // A null pollingJob is skipped; a cancelled job is left in the field.
                    if (pollingJob != null) {
                        pollingJob.cancel((CancellationException) null);
                    }
                    break;
                }
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}

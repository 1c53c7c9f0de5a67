/*
 * Continuation for AppConfig.refresh. On resume it stores the delivered result, sets the sign bit
 * of label while keeping its lower bits, and calls refresh again with itself. The ownerRef and
 * Task fields are not set in this file.
 */
package app.billing;

import com.google.android.gms.tasks.Task;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PollingContinuation extends ContinuationImpl {
    public int label;
    public final AppConfig owner;
    public Object result;
    public AppConfig ownerRef;
    public Task session;

    public PollingContinuation(AppConfig appConfig, Continuation continuation) {
        super(continuation);
        this.owner = appConfig;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.refresh(this);
    }
}

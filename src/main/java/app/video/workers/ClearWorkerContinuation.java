/*
 * Coroutine frame for a suspended EnhanceVideoClearWorker.doWork. When the coroutine resumes,
 * invokeSuspend stores the resumed value, sets the top bit of label and calls doWork again,
 * passing this frame as its continuation.
 */
package app.video.workers;



import ixvelio.app.remove.screen.video.enhance.worker.EnhanceVideoClearWorker;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClearWorkerContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final EnhanceVideoClearWorker worker;

    public ClearWorkerContinuation(EnhanceVideoClearWorker worker, Continuation completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}

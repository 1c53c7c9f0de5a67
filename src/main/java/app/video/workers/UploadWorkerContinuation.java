/*
 * Coroutine frame for a suspended EnhanceVideoUploadWorker.doWork. The uploadWorker and path
 * fields hold values across a suspension, and nothing in this class writes them. On resume,
 * invokeSuspend stores the value, sets the top bit of label and re-enters doWork with this frame.
 */
package app.video.workers;



import ixvelio.app.remove.screen.video.enhance.worker.EnhanceVideoUploadWorker;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UploadWorkerContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public EnhanceVideoUploadWorker uploadWorker;
    public String path;
    public final EnhanceVideoUploadWorker worker;

    public UploadWorkerContinuation(EnhanceVideoUploadWorker worker, Continuation completion) {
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

package app.video.workers;

import hl.f_2;

import jl.c_2;

import ixvelio.app.remove.screen.video.enhance.worker.EnhanceVideoUploadWorker;

/**
 * Holds the upload worker's suspended state. Each resumption stores the result and calls doWork
 * again with this object.
 */
public final class UploadWorkerContinuation extends c_2 {
    public Object result;
    public int label;
    public EnhanceVideoUploadWorker uploadWorker;
    public String path;
    public final EnhanceVideoUploadWorker worker;

    public UploadWorkerContinuation(EnhanceVideoUploadWorker worker, f_2 completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label and leaves the lower state bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}

/*
 * Lets callers handle Coil image-request events with plain Kotlin functions instead of a listener
 * subclass. As a request runs, Coil calls each listener method, and each hands the request to one
 * of the stored functions, adding the ErrorResult or SuccessResult where there is one.
 * Cancellation is ignored.
 */
package ixvelio.app.remove.melvovan.screen.home.view;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import coil.request.ErrorResult;
import coil.request.ImageRequest;
import coil.request.SuccessResult;

/**
 * onStart, onError and onSuccess forward to onStart, onProgress and onComplete. kind picks a branch, but every branch
 * makes the same call.
 */
public final class DispatchingCallback implements ImageRequest.Listener {

    public final Function2 onProgress;
    public final Function2 onComplete;
    public final Function1 onStart;
    public final int kind;

    /**
     * All three functions must be non-null, because the listener methods invoke them without a
     * check.
     */
    public DispatchingCallback(Function1 onStart, Function2 onProgress, Function2 onComplete, int kind) {
        this.kind = kind;
        this.onStart = onStart;
        this.onProgress = onProgress;
        this.onComplete = onComplete;
    }

    @Override
    public final void onStart(ImageRequest request) {
        switch (this.kind)  {
            case 0 : {
            this.onStart.invoke(request);
            break;
            }
            default : {
            this.onStart.invoke(request);
            break;
            }
        }
    }

    @Override
    public final void onError(ImageRequest request, ErrorResult d) {
        switch (this.kind) {
            case 0: {
            // The ErrorResult is passed as the second argument of the two-argument function.
            this.onProgress.invoke(request, d);
            break;
            }
            default: {
            this.onProgress.invoke(request, d);
            break;
            }
        }
    }

    @Override
    public final void onSuccess(ImageRequest request, SuccessResult r) {
        switch (this.kind) {
            case 0: {
            // The SuccessResult is passed as the second argument.
            this.onComplete.invoke(request, r);
            break;
            }
            default: {
            this.onComplete.invoke(request, r);
            break;
            }
        }
    }

    /**
     * Nothing is forwarded, so code waiting on onComplete or onProgress gets no signal for a
     * cancelled request.
     */
    @Override
    public final void onCancel(ImageRequest request) {
    }
}

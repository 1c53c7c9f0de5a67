package ixvelio.app.remove.melvovan.screen.home.view;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * b, a and c forward to onStart, onProgress and onComplete. kind picks a branch, but every branch
 * makes the same call.
 */
public final class DispatchingCallback implements j8.h_2 {

    public final Function2 onProgress;
    public final Function2 onComplete;
    public final Function1 onStart;
    public final int kind;

    public DispatchingCallback(Function1 onStart, Function2 onProgress, Function2 onComplete, int kind) {
        this.kind = kind;
        this.onStart = onStart;
        this.onProgress = onProgress;
        this.onComplete = onComplete;
    }

    @Override
    public final void b(j8.i_2 request) {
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
    public final void a(j8.i_2 request, j8.d_2 d) {
        switch (this.kind) {
            case 0: {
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
    public final void c(j8.i_2 request, j8.r_2 r) {
        switch (this.kind) {
            case 0: {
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
     * Cancellation is ignored, and none of the three functions is called.
     */
    @Override
    public final void onCancel() {
    }
}

/*
 * Continuation for SplashViewModel.reset: on resume it stores the result, sets label's sign bit
 * and re-enters reset with a null second argument and itself as the continuation.
 */
package app.splash;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewModelResetContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final SplashViewModel viewModel;

    public ViewModelResetContinuation(SplashViewModel viewModel, Continuation completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return SplashViewModel.reset(viewModel, null, this);
    }
}

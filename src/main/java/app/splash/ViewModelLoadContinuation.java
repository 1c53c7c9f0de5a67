/*
 * Continuation for SplashViewModel.load: each resume stores the result, sets the sign bit of label
 * and calls load again with itself, so owner, result and label travel with that call.
 */
package app.splash;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewModelLoadContinuation extends ContinuationImpl {

    public SplashViewModel owner;

    public Object result;

    public int label;

    public final SplashViewModel viewModel;

    public ViewModelLoadContinuation(SplashViewModel viewModel, Continuation completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return SplashViewModel.load(viewModel, this);
    }
}

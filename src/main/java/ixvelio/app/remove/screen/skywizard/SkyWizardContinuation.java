/*
 * A coroutine body that returns the result held by the bitmap saver of the sky wizard view model.
 * create and invoke follow the SuspendLambda pattern: each launch gets a fresh copy bound to its
 * continuation, and invokeSuspend then runs in a single step without suspending.
 */
package ixvelio.app.remove.screen.skywizard;

import app.billing.BitmapSaver;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

public final class SkyWizardContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SkyWizardViewModel $viewModel;

    public SkyWizardContinuation(SkyWizardViewModel skyWizardViewModel, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = skyWizardViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SkyWizardContinuation(this.$viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance for this continuation and runs its body at once, so no state is
        // shared between calls.
        return ((SkyWizardContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if the coroutine was resumed with one, before any work is done.
        ResultKt.throwOnFailure(obj);
        BitmapSaver bitmapSaver = this.$viewModel.bitmapSaver;
        // The call on the saver only fails fast on a null field; the result itself comes from a
        // static call.
        bitmapSaver.getClass();
        return BitmapSaver.loadResult();
    }
}

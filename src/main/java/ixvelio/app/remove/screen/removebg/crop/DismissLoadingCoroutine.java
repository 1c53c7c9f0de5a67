/*
 * Coroutine body that hides the hosting activity's loading dialog for the crop fragment. The state
 * collector launches it when the UI model carries no loading state. It does nothing if the
 * fragment is no longer attached to an activity or if the activity is not a BaseToolActivity. It
 * never suspends: invoke builds a fresh instance through create and runs it to completion at once.
 */
package ixvelio.app.remove.screen.removebg.crop;

import androidx.fragment.app.FragmentActivity;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.Unit;

import app.editor3.BaseToolActivity;

public final class DismissLoadingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CropImageFragment fragment;

    public DismissLoadingCoroutine(CropImageFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new DismissLoadingCoroutine(fragment, completion);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        DismissLoadingCoroutine coroutine = (DismissLoadingCoroutine) create((CoroutineScope) o, (Continuation) o1);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        // getActivity returns null once the fragment is detached; the instanceof test then fails
        // and no dialog call is made.
        FragmentActivity activity = fragment.getActivity();
        BaseToolActivity baseActivity;
        if (activity instanceof BaseToolActivity) {
            baseActivity = (BaseToolActivity) activity;
        } else {
            baseActivity = null;
        }
        if (baseActivity != null) {
            baseActivity.dismissLoadingDialog();
        }
        return Unit.INSTANCE;
    }
}

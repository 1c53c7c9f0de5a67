/*
 * Coroutine body that shows a loading message on the hosting activity for the crop fragment. The
 * message resource id is resolved to text when the coroutine runs, not when it is built. A null id
 * becomes an empty string, so the activity always receives a non-null message. Nothing happens if
 * the fragment has no activity or if the activity is not a BaseToolActivity.
 */
package ixvelio.app.remove.screen.removebg.crop;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.Unit;

import app.editor3.BaseToolActivity;

public final class ShowMessageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Null when the loading state's resource id was 0, because RatioStateCollector maps 0 to null
     * before building this coroutine.
     */
    public final Integer messageRes;
    public final CropImageFragment fragment;

    public ShowMessageCoroutine(Integer messageRes, CropImageFragment fragment, Continuation completion) {
        super(2, completion);
        this.messageRes = messageRes;
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ShowMessageCoroutine(messageRes, fragment, completion);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ShowMessageCoroutine coroutine = (ShowMessageCoroutine) create((CoroutineScope) o, (Continuation) o1);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        BaseToolActivity baseActivity = null;
        Fragment fragment = this.fragment;
        Number messageResId = messageRes;
        String string;
        if (messageResId != null) {
            // Fragment.getString needs the fragment attached to a context, and it runs before the
            // activity check below.
            string = fragment.getString(messageResId.intValue());
        } else {
            string = null;
        }
        if (string == null) {
            string = "";
        }
        FragmentActivity activity = fragment.getActivity();
        if (activity instanceof BaseToolActivity) {
            baseActivity = (BaseToolActivity) activity;
        }
        if (baseActivity != null) {
            baseActivity.showLoadingMessage(string);
        }
        return Unit.INSTANCE;
    }
}

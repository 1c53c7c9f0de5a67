/*
 * Ends a busy phase of the edit background screen as a coroutine body that never suspends. It
 * hides the host's loading indicator when the host is a BaseToolActivity and then makes the
 * fragment's blockView GONE. create gives each launch a new instance bound to the same fragment,
 * and invoke runs it straight away with Unit as the resume value.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.editor3.BaseToolActivity;
import databinding.FragmentEditBackgroundBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class HideBlockViewAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final EditBackgroundFragment fragment;

    public HideBlockViewAction(EditBackgroundFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HideBlockViewAction(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        HideBlockViewAction hideBlockViewAction = (HideBlockViewAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        hideBlockViewAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure the coroutine was resumed with, before any view is touched.
        ResultKt.throwOnFailure(obj);
        EditBackgroundFragment editBackgroundFragment = this.fragment;
        FragmentActivity activity = editBackgroundFragment.getActivity();
        BaseToolActivity toolActivity = null;
        // A host of any other type gets no hideLoading call; only the block view is changed then.
        if (activity instanceof BaseToolActivity) {
            toolActivity = (BaseToolActivity) activity;
        }
        if (toolActivity != null) {
            toolActivity.hideLoading();
        }
        FragmentEditBackgroundBinding binding = editBackgroundFragment.binding;
        // Throws if binding is null, so this must run while the fragment's view binding is set.
        Intrinsics.checkNotNull(binding);
        View view = binding.blockView;
        Intrinsics.checkNotNullExpressionValue(view, "blockView");
        // 8 is View.GONE, which takes the block view out of both layout and drawing.
        view.setVisibility(8);
        return Unit.INSTANCE;
    }
}

/*
 * A suspend lambda that ProcessingStateCollector launches when there is no cutout state, to end a
 * loading phase. It hides the host activity's loading indicator when the host is a
 * BaseToolActivity, then hides the fragment's blockView. The scope argument is ignored, and create
 * only carries the fragment over. There are no suspension points, so invokeSuspend finishes in one
 * pass and returns Unit.
 */
package app.brush;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.binding.ActivitySettingBinding;

import app.editor3.BaseToolActivity;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.Unit;

import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

import kotlin.jvm.internal.Intrinsics;

public final class HideBlockViewCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RemoveBackgroundMainEditorFragment fragment;

    public HideBlockViewCoroutine(RemoveBackgroundMainEditorFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new HideBlockViewCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((HideBlockViewCoroutine) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        FragmentActivity activity = this.fragment.getActivity();
        BaseToolActivity baseToolActivity = null;
        // Any other host activity, or a detached fragment whose getActivity is null, skips the
        // loading call without error.
        if (activity instanceof BaseToolActivity) {
            baseToolActivity = (BaseToolActivity) activity;
        }
        if (baseToolActivity != null) {
            baseToolActivity.hideLoading();
        }
        ActivitySettingBinding activitySettingBinding = this.fragment.binding;
        // The binding must still be set; if it is null, checkNotNull throws here instead of
        // skipping the step.
        Intrinsics.checkNotNull(activitySettingBinding);
        View view = activitySettingBinding.blockView;
        Intrinsics.checkNotNullExpressionValue(view, "blockView");
        // 8 is View.GONE, so blockView also stops taking space in the layout.
        view.setVisibility(8);
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that puts the remove-background editor into a blocked, waiting state. It resolves
 * an optional string resource to text and, when the host activity is a BaseToolActivity, passes
 * that text to its showLoadingMessage. It then makes the block view visible and hides the retry
 * button through the fragment's binding. It never suspends, so invoke finishes the whole update
 * before it returns.
 */
package app.brush;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.binding.ActivitySettingBinding;

import kotlin.Unit;
import app.editor3.BaseToolActivity;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

import kotlin.jvm.internal.Intrinsics;

public final class EditorMessageUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Integer messageResId;
    public final RemoveBackgroundMainEditorFragment fragment;

    public EditorMessageUpdater(Integer num, RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment, Continuation continuation) {
        super(2, continuation);
        this.messageResId = num;
        this.fragment = removeBackgroundMainEditorFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is not stored; the new instance carries only the message id and the
        // fragment.
        return new EditorMessageUpdater(this.messageResId, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        EditorMessageUpdater editorMessageUpdater = (EditorMessageUpdater) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        editorMessageUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        String str = "";
        RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment = this.fragment;
        Number number = this.messageResId;
        // With no resource id the lookup is skipped and the initial text is passed on unchanged.
        if (number != null) {
            str = removeBackgroundMainEditorFragment.getString(number.intValue());
        }
        FragmentActivity activity = removeBackgroundMainEditorFragment.getActivity();
        BaseToolActivity baseToolActivity = null;
        // For any other host type, or when getActivity returns null, the message is skipped, but
        // the views below are still updated.
        if (activity instanceof BaseToolActivity) {
            baseToolActivity = (BaseToolActivity) activity;
        }
        if (baseToolActivity != null) {
            baseToolActivity.showLoadingMessage(str);
        }
        ActivitySettingBinding activitySettingBinding = removeBackgroundMainEditorFragment.binding;
        // Throws if the binding is null, so this must run while the fragment's view binding is
        // set.
        Intrinsics.checkNotNull(activitySettingBinding);
        View view = activitySettingBinding.blockView;
        Intrinsics.checkNotNullExpressionValue(view, "blockView");
        // 0 is View.VISIBLE; the 8 below is View.GONE, so the retry button also gives up its
        // layout space.
        view.setVisibility(0);
        ActivitySettingBinding activitySettingBinding2 = removeBackgroundMainEditorFragment.binding;
        Intrinsics.checkNotNull(activitySettingBinding2);
        View retryView = activitySettingBinding2.btnRetry;
        Intrinsics.checkNotNullExpressionValue(retryView, "btnRetry");
        retryView.setVisibility(8);
        return Unit.INSTANCE;
    }
}

/*
 * Suspend lambda that shows a loading message on the hosting BaseToolActivity and makes the
 * fragment's blockView visible. create copies the string resource id and fragment into a fresh
 * instance, invoke runs it at once, and invokeSuspend does all the work with no suspension point.
 * It reads the fragment's binding, so it must run while that binding is set.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import databinding.FragmentEditBackgroundBinding;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.editor3.BaseToolActivity;

public final class SetTitleAndShowBlock extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Supplies the string lookup, the host activity and the binding that invokeSuspend uses.
     */
    public final EditBackgroundFragment fragment;

    /**
     * May be null; invokeSuspend then shows an empty message.
     */
    public final Integer stringResId;

    public SetTitleAndShowBlock(Integer num, EditBackgroundFragment editBackgroundFragment, Continuation continuation) {
        super(2, continuation);
        this.stringResId = num;
        this.fragment = editBackgroundFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // The scope argument is unused; only the captured resource id and fragment carry over.
        return new SetTitleAndShowBlock(stringResId, fragment, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetTitleAndShowBlock) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the lambda was resumed with a failure result.
        ResultKt.throwOnFailure(obj);

        String string;
        Integer resId = this.stringResId;
        EditBackgroundFragment editBackgroundFragment = this.fragment;
        // A null resource id yields an empty string rather than skipping the message call.
        if (resId != null) {
            string = editBackgroundFragment.getString(resId.intValue());
        } else {
            string = null;
        }
        if (string == null) {
            string = "";
        }
        FragmentActivity activity = editBackgroundFragment.getActivity();
        // Any other host activity, or none, skips the message but blockView is still shown.
        if (!(activity instanceof BaseToolActivity)) {
            activity = null;
        }
        BaseToolActivity baseToolActivity = (BaseToolActivity) activity;
        if (baseToolActivity != null) {
            baseToolActivity.showLoadingMessage(string);
        }

        FragmentEditBackgroundBinding editorScreenBinding = editBackgroundFragment.binding;
        // Throws NullPointerException if the fragment's binding is null.
        Intrinsics.checkNotNull(editorScreenBinding);
        View blockView = editorScreenBinding.blockView;
        Intrinsics.checkNotNullExpressionValue(blockView, "blockView");
        // 0 is View.VISIBLE.
        blockView.setVisibility(0);
        return Unit.INSTANCE;
    }
}

package app.brush;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.binding.ActivitySettingBinding;

import dl.a0_2;
import app.editor3.BaseToolActivity;
import ho.e0_2;
import hl.f_2;
import il.a_2;
import jl.i_2;
import ql.n_2;
import sh.m_2;

import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

import uj.q1_2;

/**
 * Puts the editor into a busy state. It shows a loading message, makes the block view visible and
 * hides the retry button.
 */
public final class EditorMessageUpdater extends i_2 implements n_2 {
    public final Integer messageResId;
    public final RemoveBackgroundMainEditorFragment fragment;

    public EditorMessageUpdater(Integer num, RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment, f_2 continuation) {
        super(2, continuation);
        this.messageResId = num;
        this.fragment = removeBackgroundMainEditorFragment;
    }

    @Override
    public final f_2 create(Object obj, f_2 continuation) {
        // The coroutine argument is not kept. Every run uses the message id fixed at construction.
        return new EditorMessageUpdater(this.messageResId, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        EditorMessageUpdater editorMessageUpdater = (EditorMessageUpdater) create((e0_2) obj, (f_2) obj2);
        a0_2 unit = a0_2.a;
        editorMessageUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        m_2.v0(obj);
        // A null message id shows an empty message instead of failing.
        String str = "";
        RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment = this.fragment;
        Number number = this.messageResId;
        if (number != null) {
            str = removeBackgroundMainEditorFragment.getString(number.intValue());
        }
        FragmentActivity activity = removeBackgroundMainEditorFragment.getActivity();
        BaseToolActivity baseToolActivity = null;
        // The message is shown only when the host activity is a BaseToolActivity. The view changes
        // below happen either way.
        if (activity instanceof BaseToolActivity) {
            baseToolActivity = (BaseToolActivity) activity;
        }
        if (baseToolActivity != null) {
            baseToolActivity.showLoadingMessage(str);
        }
        ActivitySettingBinding activitySettingBinding = removeBackgroundMainEditorFragment.binding;
        q1_2.p(activitySettingBinding);
        View view = activitySettingBinding.blockView;
        q1_2.r(view, "blockView");
        // 0 is View.VISIBLE, and 8 below is View.GONE.
        view.setVisibility(0);
        ActivitySettingBinding activitySettingBinding2 = removeBackgroundMainEditorFragment.binding;
        q1_2.p(activitySettingBinding2);
        View retryView = activitySettingBinding2.btnRetry;
        q1_2.r(retryView, "btnRetry");
        retryView.setVisibility(8);
        return a0_2.a;
    }
}

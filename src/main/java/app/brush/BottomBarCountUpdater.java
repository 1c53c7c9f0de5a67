package app.brush;

import app.binding.ActivitySettingBinding;

import dl.a0_2;
import hl.f_2;
import il.a_2;
import jl.i_2;
import ql.n_2;
import sh.m_2;

import ixvelio.app.remove.customview.EditorBottomBar;
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

import uj.q1_2;

/**
 * Passes each emitted Integer to the bottom bar's count unchanged, null included.
 */
public final class BottomBarCountUpdater extends i_2 implements n_2 {
    public Object count;
    public final RemoveBackgroundMainEditorFragment fragment;

    public BottomBarCountUpdater(RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment, f_2 continuation) {
        super(2, continuation);
        this.fragment = removeBackgroundMainEditorFragment;
    }

    @Override
    public final f_2 create(Object obj, f_2 continuation) {
        BottomBarCountUpdater bottomBarCountUpdater = new BottomBarCountUpdater(this.fragment, continuation);
        bottomBarCountUpdater.count = obj;
        return bottomBarCountUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BottomBarCountUpdater bottomBarCountUpdater = (BottomBarCountUpdater) create((Integer) obj, (f_2) obj2);
        a0_2 unit = a0_2.a;
        bottomBarCountUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        m_2.v0(obj);
        Integer num = (Integer) this.count;
        ActivitySettingBinding activitySettingBinding = this.fragment.binding;
        // The binding is read on every run, so it must still be set whenever a value arrives.
        q1_2.p(activitySettingBinding);
        ((EditorBottomBar) activitySettingBinding.bottomBar).setCount(num);
        return a0_2.a;
    }
}

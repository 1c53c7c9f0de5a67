/*
 * Coroutine body that pushes an integer count into the editor's bottom bar. invoke casts its first
 * argument to Integer and builds a fresh instance through create, which keeps that value in count.
 * invokeSuspend then reads the fragment's binding and calls setCount on its bottom bar. The body
 * never suspends, so the whole update runs inside invoke, and invoke returns Unit.
 */
package app.brush;

import app.binding.ActivitySettingBinding;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import ixvelio.app.remove.customview.EditorBottomBar;
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

import kotlin.jvm.internal.Intrinsics;

public final class BottomBarCountUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object count;
    public final RemoveBackgroundMainEditorFragment fragment;

    public BottomBarCountUpdater(RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = removeBackgroundMainEditorFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        BottomBarCountUpdater bottomBarCountUpdater = new BottomBarCountUpdater(this.fragment, continuation);
        bottomBarCountUpdater.count = obj;
        return bottomBarCountUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds its own instance, so separate emissions never share count.
        BottomBarCountUpdater bottomBarCountUpdater = (BottomBarCountUpdater) create((Integer) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        bottomBarCountUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Integer num = (Integer) this.count;
        ActivitySettingBinding activitySettingBinding = this.fragment.binding;
        // Throws NullPointerException if the fragment's binding is null, so this must run while
        // the binding is set.
        Intrinsics.checkNotNull(activitySettingBinding);
        ((EditorBottomBar) activitySettingBinding.bottomBar).setCount(num);
        return Unit.INSTANCE;
    }
}

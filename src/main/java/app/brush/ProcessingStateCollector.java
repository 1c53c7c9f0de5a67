/*
 * A suspend lambda called with a CutoutState, or null, that turns it into UI work on the
 * fragment's view lifecycle. A non-null state launches an EditorMessageUpdater with its progress.
 * A null state launches HideBlockViewCoroutine to hide the loading indicator and the block view.
 * Both are started with launchWhenStarted, so they wait until the view lifecycle is at least
 * STARTED. The scope field is only carried from one instance to the next by create.
 */
package app.brush;

import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.CoroutineScope;

import app.cutout.CutoutState;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

public final class ProcessingStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final CoroutineScope scope;
    public final RemoveBackgroundMainEditorFragment fragment;

    public ProcessingStateCollector(CoroutineScope scope, RemoveBackgroundMainEditorFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.scope = scope;
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ProcessingStateCollector collector = new ProcessingStateCollector(this.scope, this.fragment, continuation);
        collector.result = value;
        return collector;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((ProcessingStateCollector) create((CutoutState) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(outcome);
        CutoutState cutoutState = (CutoutState) result;
        Unit unit = Unit.INSTANCE;
        RemoveBackgroundMainEditorFragment fragment = this.fragment;
        // handled stays null only when cutoutState is null, and that is what selects the hide
        // branch below.
        Unit handled = null;
        if (cutoutState != null) {
            Integer progress = new Integer(cutoutState.progress);
            // a zero progress is passed on as no value
            Integer shownProgress = Boolean.valueOf(progress.intValue() != 0).booleanValue() ? progress : null;
            LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
            // getViewLifecycleOwner throws when the fragment has no view, so this runs correctly
            // only while the view exists.
            Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
            androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner).launchWhenStarted(new EditorMessageUpdater(shownProgress, fragment, null));
            handled = unit;
        }
        if (handled == null) {
            LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
            androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner).launchWhenStarted(new HideBlockViewCoroutine(fragment, null));
        }
        return unit;
    }
}

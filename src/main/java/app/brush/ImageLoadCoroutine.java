/*
 * A suspend lambda that receives an image path and moves on to the edit-background screen with it.
 * A null path ends the call with no effect. Otherwise it first clears the view model's errorText,
 * then navigates with a ToEditBackgroundAction built from the path. Any throwable from navigation
 * is wrapped as a Result failure and logged through AppLogger instead of being rethrown, so the
 * coroutine completes with Unit either way.
 */
package app.brush;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;


import kotlin.Unit;

import logging.AppLogger;

import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

public final class ImageLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RemoveBackgroundMainEditorFragment fragment;
    public Object imagePath;

    public ImageLoadCoroutine(RemoveBackgroundMainEditorFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ImageLoadCoroutine coroutine = new ImageLoadCoroutine(this.fragment, continuation);
        coroutine.imagePath = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((ImageLoadCoroutine) create((String) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        String path = (String) imagePath;
        Unit unit = Unit.INSTANCE;
        if (path == null) {
            return unit;
        }
        RemoveBackgroundMainEditorFragment fragment = this.fragment;
        MutableStateFlow errorText = fragment.getViewModel().errorText;
        // Compare-and-set retry so the clear holds even if another writer races; errorText is null
        // before navigation starts.
        while (true) {
            Object value = errorText.getValue();
            if (errorText.compareAndSet(value, null)) {
                break;
            }
        }
        Object navigation;
        // Catching here keeps a navigation failure inside this coroutine; the error log is the
        // only trace it leaves.
        try {
            androidx.navigation.fragment.FragmentKt.findNavController(fragment).navigate(new ToEditBackgroundAction(path));
            navigation = unit;
        } catch (Throwable e) {
            navigation = ResultKt.createFailure(e);
        }
        Throwable error = navigation instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) navigation).exception : null;
        if (error != null) {
            AppLogger.INSTANCE.error(error);
        }
        return unit;
    }
}

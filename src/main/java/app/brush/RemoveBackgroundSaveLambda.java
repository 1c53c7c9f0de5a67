/*
 * Coroutine body that reacts to a string path: when the path is non-null and the shared view model
 * holds an original bitmap path, it navigates to the crop destination with both paths and then
 * sets the fragment view model's loadingState flow to null. create copies the captured fragment
 * into a fresh instance and stores the incoming value in path. invoke then runs the body at once,
 * and the body has no suspension point.
 */
package app.brush;

import app.remove.process.SharedUiModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.ResultKt;

import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

public final class RemoveBackgroundSaveLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object path;
    public final RemoveBackgroundMainEditorFragment fragment;

    public RemoveBackgroundSaveLambda(RemoveBackgroundMainEditorFragment fragment, Continuation continuation2) {
        super(2, continuation2);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        RemoveBackgroundSaveLambda lambda = new RemoveBackgroundSaveLambda(this.fragment, continuation2);
        lambda.path = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object path, Object continuation2) {
        // Unlike the sibling lambdas, this returns whatever invokeSuspend returns, which here is
        // always Unit.
        return ((RemoveBackgroundSaveLambda) create((String) path, (Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        String str = (String) this.path;
        Unit unit = Unit.INSTANCE;
        if (str != null) {
            RemoveBackgroundMainEditorFragment fragment = this.fragment;
            String originalPath = ((SharedUiModel) fragment.getSharedViewModel().state.getValue()).originalBitmapFilePath;
            // Without an original bitmap path there is nothing to crop, so the path is dropped
            // without navigating or touching loadingState.
            if (originalPath == null) {
                return unit;
            }
            androidx.navigation.fragment.FragmentKt.findNavController(fragment).navigate(new ToCropAction(originalPath, str));
            // Reset the mask path once the navigation has been issued.
            MutableStateFlow maskFilePath = fragment.getViewModel().loadingState;
            Object current;
            // This is a read-then-compareAndSet retry loop. If another writer changes the value
            // between getValue and compareAndSet, the loop reads again, so the flow ends at null.
            do {
                current = maskFilePath.getValue();
            } while (!maskFilePath.compareAndSet(current, null));
        }
        return unit;
    }
}

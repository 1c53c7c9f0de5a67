/*
 * Coroutine body run for each editor UI state the layer editor activity collects. An error applies
 * a failed result to its layer, and a success applies the result URI as an AUTO_LIGHT edit. Both
 * then hide the loading dialog and put the view model's uiState back to UnInitialized. Loading
 * shows the default loading dialog, and UnInitialized does nothing.
 */
package app.editor;

import app.editor3.BaseToolActivity;

import edit.EditType;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class UiStateCollectorLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;
    public final LayerEditorActivity activity;

    public UiStateCollectorLambda(LayerEditorActivity layerEditorActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = layerEditorActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        UiStateCollectorLambda lambda = new UiStateCollectorLambda(activity, continuation);
        lambda.state = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object editorUiState, Object continuation2) {
        UiStateCollectorLambda lambda = (UiStateCollectorLambda) create((EditorUiState) editorUiState, (Continuation) continuation2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        EditorUiState editorUiState = (EditorUiState) this.state;
        boolean isError = editorUiState instanceof ErrorState;
        LayerEditorActivity activity = this.activity;
        UnInitializedState unInitialized = UnInitializedState.INSTANCE;
        if (isError) {
            // Only the layer id and false are given. The trailing 12 tells
            // applyLayerResult$default which of the remaining parameters take their defaults.
            LayerEditorActivity.applyLayerResult$default(
                    activity,
                    ((ErrorState) editorUiState).layerId,
                    false,
                    null,
                    null,
                    12
            );
            activity.hideLoading();
            // Reset the UI state once the error has been handled.
            RemoveBackgroundViewModel viewModel = activity.getViewModel();
            MutableStateFlow uiState;
            Object current;
            // A StateFlow drops a value equal to its current one. Without this reset, a later
            // state equal to the one just handled, such as an error for the same layer and
            // exception, would never be delivered. The loop retries until compareAndSet wins.
            do {
                uiState = viewModel.uiState;
                current = uiState.getValue();
            } while (!uiState.compareAndSet(current, unInitialized));
        } else if (Intrinsics.areEqual(editorUiState, LoadingState.INSTANCE)) {
            // Loading is not reset here, so it stays current until the view model sets another
            // state.
            BaseToolActivity.showDefaultLoading(activity);
        } else if (editorUiState instanceof SuccessState) {
            SuccessState successState = (SuccessState) editorUiState;
            // Passes true where the error branch passes false, together with the result URI and
            // the AUTO_LIGHT edit type.
            activity.applyLayerResult(
                    successState.layerId,
                    true,
                    successState.uri,
                    EditType.AUTO_LIGHT
            );
            activity.hideLoading();
            // Reset the UI state once the result has been applied.
            RemoveBackgroundViewModel viewModel = activity.getViewModel();
            MutableStateFlow uiState;
            Object current;
            // Same reset as in the error branch, so an equal success can be delivered again later.
            do {
                uiState = viewModel.uiState;
                current = uiState.getValue();
            } while (!uiState.compareAndSet(current, unInitialized));
        } else {
            Intrinsics.areEqual(editorUiState, unInitialized);
        }
        return Unit.INSTANCE;
    }
}

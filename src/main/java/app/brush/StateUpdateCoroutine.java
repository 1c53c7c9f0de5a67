/*
 * A suspend lambda that applies one SharedUiModel to this editor's RemoveBackgroundViewModel. It
 * first mirrors progressLoading into maskState and records originalMaskBitmapFilePath when
 * present. After that, one of three paths runs: a crop result pushes a history snapshot and swaps
 * in the new bitmaps, a reset clears all history, or otherwise the bitmap, mask and crop rect are
 * updated one by one. The crop and reset paths end by writing a copy back into the shared view
 * model's state. Each write to a state flow uses a compare-and-set retry loop.
 */
package app.brush;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.Stack;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.remove.process.SharedUiModel;

import app.binding.ActivitySettingBinding;

import app.cutout.CutoutState;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.Unit;

import ixvelio.app.remove.screen.removebg.customview.RemoveBackgroundEditorView;
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

public final class StateUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object item;
    public final RemoveBackgroundMainEditorFragment fragment;

    public StateUpdateCoroutine(RemoveBackgroundMainEditorFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        StateUpdateCoroutine coroutine = new StateUpdateCoroutine(this.fragment, continuation);
        coroutine.item = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((StateUpdateCoroutine) create((SharedUiModel) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        SharedUiModel sharedUiModel = (SharedUiModel) item;
        // Copied even when null, so a null progressLoading clears maskState.
        CutoutState progressLoading = sharedUiModel.progressLoading;
        MutableStateFlow maskState = fragment.getViewModel().maskState;
        while (true) {
            Object value = maskState.getValue();
            if (maskState.compareAndSet(value, progressLoading)) {
                break;
            }
        }
        String originalPath = sharedUiModel.originalMaskBitmapFilePath;
        // A null path leaves any previously stored originalPath unchanged.
        if (originalPath != null) {
            RemoveBackgroundViewModel viewModel = fragment.getViewModel();
            viewModel.getClass();
            viewModel.originalPath = originalPath;
        }
        Unit unit = Unit.INSTANCE;
        boolean shouldHandleCrop = sharedUiModel.shouldHandleCrop;
        Bitmap maskBitmap = sharedUiModel.editingMaskBitmap;
        Bitmap editingBitmap = sharedUiModel.editingBitmap;
        // Crop takes priority: when shouldHandleCrop is set, the reset and plain-update paths are
        // not reached in this call.
        if (shouldHandleCrop) {
            RemoveBackgroundViewModel viewModel = fragment.getViewModel();
            String bitmapPath = sharedUiModel.editingBitmapPath;
            String maskPath = sharedUiModel.editingMaskBitmapPath;
            Rect rect = sharedUiModel.cropRect;
            viewModel.getClass();
            // The snapshot is pushed before the state changes, so undo can restore the pre-crop
            // paths. If either bitmap is missing, history and state stay as they were, but the
            // shared state is still rewritten below.
            if (editingBitmap != null && maskBitmap != null) {
                EditorParams snapshot = viewModel.createSnapshot(false);
                BrushHistory brushHistory = viewModel.history;
                brushHistory.undoStack.add(snapshot);
                // A new edit invalidates redo history, and the pending stacks are dropped so the
                // next createSnapshot starts from new empty ones.
                brushHistory.redoStack.clear();
                viewModel.undoStack = null;
                viewModel.redoStack = null;
                while (true) {
                    MutableStateFlow state = viewModel.state;
                    Object value = state.getValue();
                    MainEditorUiModel current = (MainEditorUiModel) value;
                    if (state.compareAndSet(value, MainEditorUiModel.copy(current, editingBitmap, maskBitmap, rect, bitmapPath, maskPath, null, null, null, false, null, 992))) {
                        break;
                    }
                }
            }
            // Runs on every crop call, whether or not both bitmaps were present.
            MutableStateFlow sharedState = fragment.getSharedViewModel().state;
            while (true) {
                Object value = sharedState.getValue();
                if (sharedState.compareAndSet(value, SharedUiModel.copy$default((SharedUiModel) value, null, null, null, null, null, null, null, null, false, false, null, null, 3583))) {
                    break;
                }
            }
            return unit;
        }
        // Reset empties both history stacks instead of pushing a snapshot, so undo cannot step
        // back past a reset.
        if (sharedUiModel.shouldReset) {
            RemoveBackgroundViewModel viewModel = fragment.getViewModel();
            Bitmap resetBitmap = sharedUiModel.editingBitmap;
            String bitmapPath = sharedUiModel.editingBitmapPath;
            Bitmap resetMask = sharedUiModel.editingMaskBitmap;
            String maskPath = sharedUiModel.editingMaskBitmapPath;
            BrushHistory brushHistory = viewModel.history;
            brushHistory.undoStack.clear();
            brushHistory.redoStack.clear();
            viewModel.undoStack = null;
            viewModel.redoStack = null;
            while (true) {
                MutableStateFlow state = viewModel.state;
                Object value = state.getValue();
                MainEditorUiModel current = (MainEditorUiModel) value;
                if (state.compareAndSet(value, MainEditorUiModel.copy(current, resetBitmap, resetMask, null, bitmapPath, maskPath, null, null, null, false, null, 992))) {
                    break;
                }
            }
            // The binding may already be null once the view is gone; then the editor view's own
            // history is left as it is, while the view model history is still cleared.
            ActivitySettingBinding activitySettingBinding = fragment.binding;
            RemoveBackgroundEditorView removeBackgroundEditorView = activitySettingBinding != null ? (RemoveBackgroundEditorView) activitySettingBinding.editorView : null;
            if (removeBackgroundEditorView != null) {
                removeBackgroundEditorView.setHistory(new Stack(), new Stack());
            }
            MutableStateFlow sharedState = fragment.getSharedViewModel().state;
            while (true) {
                Object value = sharedState.getValue();
                if (sharedState.compareAndSet(value, SharedUiModel.copy$default((SharedUiModel) value, null, null, null, null, null, null, null, null, false, false, null, null, 3839))) {
                    break;
                }
            }
            return unit;
        }
        // Neither crop nor reset: the image and the mask are each updated only when their bitmap
        // is non-null, and the crop rect is written last either way.
        if (editingBitmap != null) {
            RemoveBackgroundViewModel viewModel = fragment.getViewModel();
            String bitmapPath = sharedUiModel.editingBitmapPath;
            viewModel.getClass();
            while (true) {
                MutableStateFlow state = viewModel.state;
                Object value = state.getValue();
                if (state.compareAndSet(value, MainEditorUiModel.copy((MainEditorUiModel) value, editingBitmap, null, null, bitmapPath, null, null, null, null, false, null, 1014))) {
                    break;
                }
            }
        }
        if (maskBitmap != null) {
            RemoveBackgroundViewModel viewModel = fragment.getViewModel();
            String maskPath = sharedUiModel.editingMaskBitmapPath;
            viewModel.getClass();
            while (true) {
                MutableStateFlow state = viewModel.state;
                Object value = state.getValue();
                if (state.compareAndSet(value, MainEditorUiModel.copy((MainEditorUiModel) value, null, maskBitmap, null, null, maskPath, null, null, null, false, null, 1005))) {
                    break;
                }
            }
        }
        // Runs on every plain update, even when both bitmaps were null.
        RemoveBackgroundViewModel viewModel = fragment.getViewModel();
        Rect cropRect = sharedUiModel.cropRect;
        MutableStateFlow state = viewModel.state;
        while (true) {
            Object value = state.getValue();
            if (state.compareAndSet(value, MainEditorUiModel.copy((MainEditorUiModel) value, null, null, cropRect, null, null, null, null, null, false, null, 1019))) {
                break;
            }
        }
        return unit;
    }
}

/*
 * The view model for the background-removal editor. It holds the editor UI state, the mask
 * progress state, an error text and a loading text as state flows, plus a BrushHistory of
 * EditorParams snapshots and a pending pair of undo and redo stacks. The constructor starts a
 * ViewModelActionCollector in viewModelScope. createSnapshot captures the current paths and crop
 * rect for the history, and exportMask launches a SaveResultJob for a mask bitmap. resetProgress
 * and clearMaskState move maskState between a zero-progress CutoutState and null.
 */
package app.brush;

import android.content.Context;
import android.graphics.Bitmap;

import app.billing.BitmapEditor;
import app.billing.BitmapSaver;

import api.integrity.ApiService;

import app.editor3.BaseViewModel;

import app.cutout.CutoutState;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import ixvelio.app.remove.repository.SubscriptionRepository;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;

import java.util.Stack;

public final class RemoveBackgroundViewModel extends BaseViewModel {
    public final BitmapEditor processor;
    public final MutableStateFlow<MainEditorUiModel> state;
    public final MutableStateFlow<CutoutState> maskState;
    public final MutableStateFlow<String> errorText;
    public final MutableStateFlow<String> loadingState;
    public final BrushHistory history;
    /**
     * Pending stacks that createSnapshot reads; they may be null, and the crop and reset paths in
     * StateUpdateCoroutine set both to null after changing the history.
     */
    public Stack undoStack;
    public Stack redoStack;
    public String originalPath;

    public RemoveBackgroundViewModel(BitmapSaver bitmapSaver, SubscriptionRepository subscriptionRepository, Context context, ApiService apiService, BitmapEditor processor) {
        super(bitmapSaver, subscriptionRepository, context, apiService);

        this.processor = processor;

        this.state = StateFlowKt.MutableStateFlow(new MainEditorUiModel());
        this.maskState = StateFlowKt.MutableStateFlow(null);
        this.errorText = StateFlowKt.MutableStateFlow(null);
        this.loadingState = StateFlowKt.MutableStateFlow(null);

        this.history = new BrushHistory();

        // Launched once per view model, and cancelled with viewModelScope when the view model is
        // cleared.
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ViewModelActionCollector(this, null));
    }

    /**
     * Compare-and-set loop, so the null is written even if another coroutine updates maskState at
     * the same moment; it returns on the first successful set.
     */
    public static final void clearMaskState(RemoveBackgroundViewModel viewModel) {
        MutableStateFlow maskState = viewModel.maskState;
        while (true) {
            Object value = maskState.getValue();
            if (maskState.compareAndSet(value, null)) {
                return;
            }
        }
    }

    /**
     * Same retry pattern as clearMaskState; each attempt builds a new CutoutState of 0.
     */
    public static void resetProgress(RemoveBackgroundViewModel viewModel) {
        MutableStateFlow maskState = viewModel.maskState;
        while (true) {
            Object value = maskState.getValue();
            if (maskState.compareAndSet(value, new CutoutState(0))) {
                return;
            }
        }
    }

    /**
     * For a redo snapshot, the undo side is a fresh empty stack and the redo side is redoStack;
     * otherwise undoStack is kept and the redo side is empty. Null stacks become new stacks and
     * null paths become empty strings, while cropRect is passed as read and may be null. Example:
     * isRedo true with redoStack null gives two new empty stacks.
     */
    public final EditorParams createSnapshot(boolean isRedo) {
        Stack undo = isRedo ? new Stack() : this.undoStack;
        Stack redo = isRedo ? this.redoStack : new Stack();

        MutableStateFlow stateFlow = this.state;

        String editingBitmapPath = ((MainEditorUiModel) stateFlow.getValue()).editingBitmapPath;
        if (editingBitmapPath == null) editingBitmapPath = "";

        String editingMaskBitmapPath = ((MainEditorUiModel) stateFlow.getValue()).maskBitmapPath;
        if (editingMaskBitmapPath == null) editingMaskBitmapPath = "";

        return new EditorParams(
                undo == null ? new Stack() : undo,
                redo == null ? new Stack() : redo,
                editingBitmapPath,
                editingMaskBitmapPath,
                ((MainEditorUiModel) stateFlow.getValue()).cropRect
        );
    }

    /**
     * Rejects a null bitmap at once; the save then runs later in viewModelScope, so this returns
     * before the file is written.
     */
    public final void exportMask(Bitmap maskBitmap) {
        Intrinsics.checkNotNullParameter(maskBitmap, "maskBitmap");
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveResultJob(this, maskBitmap, null));
    }

    /** Marks processing as running: {@link #resetProgress(RemoveBackgroundViewModel)}. */
    public final void resetProgress() {
        resetProgress(this);
    }

    /** Marks processing as finished: {@link #clearMaskState(RemoveBackgroundViewModel)}. */
    public final void clearMaskState() {
        clearMaskState(this);
    }
}

/*
 * Handles taps on the editor top bar's back, undo and redo buttons, chosen by buttonType, and
 * forwards each tap to the screen that owns the bar. The bar's listener is cast to
 * DialogLabelProvider: its labelRes selects the screen (0 AI art, 1 remove object, anything else
 * preview) and its fragment field holds that activity. Each branch then changes that screen's
 * state directly: the current result in a state flow, the brush stacks or removal history, or the
 * preview undo and redo stacks. Several branches also log an analytics event.
 */
package app.editor.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;


import app.brush2.BrushAction;
import app.brush2.BrushController;
import app.brush2.BrushViewUpdater;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.Job;

import app.editor3.BaseToolActivity;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.List;
import java.util.Stack;

import app.editor.preview.EditorAction;
import app.editor.preview.EditorHistory;
import app.editor.preview.EditorUiState;
import app.editor.preview.EditorViewModel;

import app.remove.ui.RemoveItemJob;
import app.remove.ui.RemoveObjectViewModel;
import app.remove.ui.SelectItemJob;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.customview.EditorTopAppBar;
import ixvelio.app.remove.screen.aiart.AiArtActivity;
import ixvelio.app.remove.screen.aiart.AiArtDelayedRefresh;
import ixvelio.app.remove.screen.aiart.AiArtUiState;
import ixvelio.app.remove.screen.aiart.AnimeMediaResult;
import ixvelio.app.remove.screen.aiart.DialogLabelProvider;
import ixvelio.app.remove.screen.editor.RemoveObjectActivity;
import ixvelio.app.remove.screen.preview.EditorPreviewActivity;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import java.util.concurrent.CancellationException;

public final class TopBarClickListener implements View.OnClickListener {
    /**
     * 0 selects back, 1 undo, and any other value redo.
     */
    public final int buttonType;
    public final EditorTopAppBar appBar;

    public TopBarClickListener(EditorTopAppBar editorTopAppBar, int buttonType) {
        this.buttonType = buttonType;
        this.appBar = editorTopAppBar;
    }

    @Override
    public final void onClick(View view) {
        EditorTopAppBar editorTopAppBar = this.appBar;
        switch (this.buttonType) {
            case 0: {
                // back
                int defaultValue = EditorTopAppBar.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(editorTopAppBar, "this$0");
                // With no listener attached the tap does nothing. A listener that is not a
                // DialogLabelProvider makes the cast throw ClassCastException.
                TopBarListener topBarListener = editorTopAppBar.listener;
                if (topBarListener != null) {
                    DialogLabelProvider dialogLabelProvider = (DialogLabelProvider) topBarListener;
                    int labelRes = dialogLabelProvider.labelRes;
                    BaseToolActivity baseToolActivity = dialogLabelProvider.fragment;
                    switch (labelRes) {
                        case 0: {
                            AiArtActivity aiArtActivity = (AiArtActivity) baseToolActivity;
                            // Back on the AI art screen does not leave directly. It launches
                            // AiArtDelayedRefresh in the activity's lifecycle scope, so that work
                            // is cancelled if the lifecycle ends.
                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(aiArtActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AiArtDelayedRefresh(aiArtActivity, null));
                            break;
                        }
                        case 1: {
                            RemoveObjectActivity removeObjectActivity = (RemoveObjectActivity) baseToolActivity;
                            int defaultIndex = RemoveObjectActivity.DEFAULT_INDEX;
                            String sessionId = removeObjectActivity.getSessionId();
                            new Bundle();
                            Bundle bundle = new Bundle();
                            // The event is logged with the session id before onBackPressed runs,
                            // so it is recorded even if the activity then finishes.
                            bundle.putString("session_id", sessionId);
                            AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("REMOVE_OBJECT_CLICK_BACK", bundle);
                            removeObjectActivity.onBackPressed();
                            break;
                        }
                        default: {
                            ((EditorPreviewActivity) baseToolActivity).onBackPressed();
                            Bundle bundle = new Bundle();
                            AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("PREVIEW_CLICK_BACK", bundle);
                            break;
                        }
                    }
                }
                return;
            }
            case 1: {
                // undo
                int defaultValue = EditorTopAppBar.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(editorTopAppBar, "this$0");
                TopBarListener topBarListener = editorTopAppBar.listener;
                if (topBarListener != null) {
                    DialogLabelProvider dialogLabelProvider = (DialogLabelProvider) topBarListener;
                    int labelRes = dialogLabelProvider.labelRes;
                    BaseToolActivity baseToolActivity = dialogLabelProvider.fragment;
                    switch (labelRes) {
                        case 0: {
                            // On the AI art screen, undo steps to the result before the current
                            // one; with no current result nothing changes.
                            MutableStateFlow uiState = ((AiArtActivity) baseToolActivity).getViewModel2().uiState;
                            AnimeMediaResult currentResult = ((AiArtUiState) uiState.getValue()).currentResult;
                            if (currentResult == null) {
                                break;
                            }
                            List results = ((AiArtUiState) uiState.getValue()).results;
                            int index = results.indexOf(currentResult);
                            // Pre-decrements the index, so both a result that is not found and the
                            // first result stop here. Example: results [a, b, c] with current c
                            // gives index 1 and makes b current, while current a leaves the state
                            // as it is.
                            if (index != -1 && --index >= 0) {
                                // The loop below rebuilds the copy from the freshest value on each
                                // attempt and passes previousResult to copy, so concurrent changes
                                // to other fields of the state are kept.
                                AnimeMediaResult previousResult = (AnimeMediaResult) results.get(index);
                                Object value;
                                // retry until the state is swapped atomically
                                while (!uiState.compareAndSet(value = uiState.getValue(),
                                        AiArtUiState.copy((AiArtUiState) value,
                                        null, null, null, null, previousResult, null, null, null, false, false, null, null,
                                        false, false, 16367))) {}
                            }
                            break;
                        }
                        case 1: {
                            RemoveObjectActivity removeObjectActivity = (RemoveObjectActivity) baseToolActivity;
                            int defaultIndex = RemoveObjectActivity.DEFAULT_INDEX;
                            // Brush strokes are undone before any removal. While actionHistory has
                            // entries, only the last stroke moves to redoStack and the view
                            // refreshes for its brush type; the removal history is left alone.
                            if (!removeObjectActivity.getBinding().editor.brushController.actionHistory.isEmpty()) {
                                BrushController brushController = removeObjectActivity.getBinding().editor.brushController;
                                Stack actionHistory = brushController.actionHistory;
                                if (!actionHistory.isEmpty()) {
                                    BrushAction brushAction = (BrushAction) actionHistory.pop();
                                    brushController.redoStack.add(brushAction);
                                    BrushViewUpdater brushViewUpdater = brushController.listener;
                                    if (brushViewUpdater != null) {
                                        brushViewUpdater.refresh(brushAction.brushType);
                                    }
                                }
                                break;
                            }
                            // Undo reaches the removal history only once no brush strokes remain,
                            // and it logs the event with the session and image ids.
                            if (removeObjectActivity.getViewModel2().history.canUndo()) {
                                RemoveObjectViewModel viewModel = removeObjectActivity.getViewModel2();
                                String sessionId = viewModel.getSessionId();
                                String imageId = viewModel.getImageId();
                                new Bundle();
                                Bundle bundle = new Bundle();
                                bundle.putString("session_id", sessionId);
                                bundle.putString("image_id", imageId);
                                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("REMOVE_OBJECT_CLICK_UNDO", bundle);
                                // canUndo is checked again after logging; if it fails, the branch
                                // ends without launching anything.
                                if (!viewModel.history.canUndo()) {
                                    break;
                                }
                                // Cancels the previous pendingJob before launching RemoveItemJob
                                // and stores the new job in pendingJob, so a newer undo cancels an
                                // older one that is still running.
                                Job pendingJob = viewModel.pendingJob;
                                if (pendingJob != null) {
                                    pendingJob.cancel((CancellationException) null);
                                }
                                viewModel.pendingJob = BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemoveItemJob(viewModel, null));
                            }
                            break;
                        }
                        default: {
                            EditorViewModel viewModel = ((EditorPreviewActivity) baseToolActivity).getViewModel();
                            EditorHistory editorHistory = viewModel.editHistory;
                            Stack undoStack = editorHistory.undoStack;
                            // Assumes undoStack is not empty, since Stack.pop throws
                            // EmptyStackException otherwise. The popped action moves to redoStack,
                            // and the entry now on top describes the state to restore.
                            EditorAction undone = (EditorAction) undoStack.pop();
                            editorHistory.redoStack.push(undone);
                            EditorAction previous = (EditorAction) CollectionsKt.lastOrNull(undoStack);
                            Uri uri;
                            // With no earlier action, or one without a uri, the view model's
                            // editing uri is used. Example: undoStack [A, B] pops B and restores
                            // A's uri, options, layers and meta. undoStack [A] pops A and passes
                            // the editing uri with null for options, layers and meta.
                            if (previous == null || (uri = previous.uri) == null) {
                                uri = viewModel.getEditingUri();
                            }
                            MutableStateFlow uiState;
                            Object value;
                            // retry until the state is swapped atomically
                            do {
                                uiState = viewModel.uiState;
                            } while (!uiState.compareAndSet(value = uiState.getValue(),
                                    EditorUiState.copy$default((EditorUiState) value, uri, null, null,
                                    previous != null ? previous.editOptions : null, null, null, null,
                                    previous != null ? previous.editLayers : null, null, false, false, false,
                                    previous != null ? previous.editMeta : null, null, 12150)));
                            // After the state swap, the top bar state, selected service and
                            // remove-text wire state are refreshed to match the restored action.
                            // The service becomes null when no action remains.
                            viewModel.updateTopBarState();
                            viewModel.setSelectedService(previous != null ? previous.service : null);
                            viewModel.resetRemoveTextWireState();
                            Bundle bundle = new Bundle();
                            AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("PREVIEW_CLICK_UNDO", bundle);
                            break;
                        }
                    }
                }
                return;
            }
            default: {
                // redo
                int defaultValue = EditorTopAppBar.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(editorTopAppBar, "this$0");
                TopBarListener topBarListener = editorTopAppBar.listener;
                if (topBarListener != null) {
                    DialogLabelProvider dialogLabelProvider = (DialogLabelProvider) topBarListener;
                    int labelRes = dialogLabelProvider.labelRes;
                    BaseToolActivity baseToolActivity = dialogLabelProvider.fragment;
                    switch (labelRes) {
                        case 0: {
                            MutableStateFlow uiState = ((AiArtActivity) baseToolActivity).getViewModel2().uiState;
                            AnimeMediaResult currentResult = ((AiArtUiState) uiState.getValue()).currentResult;
                            if (currentResult == null) {
                                break;
                            }
                            List results = ((AiArtUiState) uiState.getValue()).results;
                            // Redo moves to the result after the current one, with the index
                            // bounded by results.size() - 1. Example: results [a, b, c] with
                            // current a makes b current, while current c changes nothing.
                            int index = results.indexOf(currentResult);
                            if (index != -1) {
                                index++;
                                if (index <= results.size() - 1) {
                                    AnimeMediaResult nextResult = (AnimeMediaResult) results.get(index);
                                    Object value;
                                    // retry until the state is swapped atomically
                                    while (!uiState.compareAndSet(value = uiState.getValue(),
                                            AiArtUiState.copy((AiArtUiState) value,
                                            null, null, null, null, nextResult, null, null, null, false, false, null,
                                            null, false, false, 16367))) {}
                                }
                            }
                            break;
                        }
                        case 1: {
                            RemoveObjectActivity removeObjectActivity = (RemoveObjectActivity) baseToolActivity;
                            // Redo on the remove-object screen checks in the reverse order of
                            // undo: the removal history's redoStack is served first, and brush
                            // strokes are redone only when it is empty.
                            if (!removeObjectActivity.getViewModel2().history.redoStack.isEmpty()) {
                                RemoveObjectViewModel viewModel = removeObjectActivity.getViewModel2();
                                String sessionId = viewModel.getSessionId();
                                String imageId = viewModel.getImageId();
                                new Bundle();
                                Bundle bundle = new Bundle();
                                bundle.putString("session_id", sessionId);
                                bundle.putString("image_id", imageId);
                                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("REMOVE_OBJECT_CLICK_REDO", bundle);
                                // Rechecked after logging, before SelectItemJob is launched in the
                                // view model scope.
                                if (viewModel.history.redoStack.isEmpty()) {
                                    break;
                                }
                                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SelectItemJob(viewModel, null));
                                break;
                            }
                            // Moves the newest stroke from redoStack back to actionHistory and
                            // refreshes the view for that stroke's brush type. No analytics event
                            // is logged for a brush redo.
                            if (!removeObjectActivity.getBinding().editor.brushController.redoStack.isEmpty()) {
                                BrushController brushController = removeObjectActivity.getBinding().editor.brushController;
                                Stack redoStack = brushController.redoStack;
                                if (!redoStack.isEmpty()) {
                                    BrushAction brushAction = (BrushAction) redoStack.pop();
                                    brushController.actionHistory.add(brushAction);
                                    BrushViewUpdater brushViewUpdater = brushController.listener;
                                    if (brushViewUpdater != null) {
                                        brushViewUpdater.refresh(brushAction.brushType);
                                    }
                                }
                            }
                            break;
                        }
                        default: {
                            EditorViewModel viewModel = ((EditorPreviewActivity) baseToolActivity).getViewModel();
                            EditorHistory editorHistory = viewModel.editHistory;
                            // Assumes redoStack is not empty, since Stack.pop throws otherwise.
                            // The redone action goes back on undoStack, and its uri, options,
                            // layers and meta become the current state directly, with no fallback
                            // uri as in undo.
                            EditorAction redone = (EditorAction) editorHistory.redoStack.pop();
                            editorHistory.undoStack.push(redone);
                            Intrinsics.checkNotNull(redone);
                            MutableStateFlow uiState;
                            Object value;
                            // retry until the state is swapped atomically
                            do {
                                uiState = viewModel.uiState;
                            } while (!uiState.compareAndSet(value = uiState.getValue(),
                                    EditorUiState.copy$default((EditorUiState) value, redone.uri, null, null,
                                    redone.editOptions, null, null, null, redone.editLayers, null, false, false, false,
                                    redone.editMeta, null, 12150)));
                            // Same follow-up as undo: the top bar state, selected service and wire
                            // state are refreshed, then the event is logged.
                            viewModel.updateTopBarState();
                            viewModel.setSelectedService(redone.service);
                            viewModel.resetRemoveTextWireState();
                            Bundle bundle = new Bundle();
                            AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("PREVIEW_CLICK_REDO", bundle);
                            break;
                        }
                    }
                }
                return;
            }
        }
    }
}

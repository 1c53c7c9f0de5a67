/*
 * Holds the background-editing state in one MutableStateFlow and keeps an undo history of
 * snapshots. Each change copies the current EditBackgroundUiModel and swaps it in with a
 * compareAndSet retry loop, so a concurrent write causes a retry rather than being overwritten.
 * Selection, slider release and placement commits then call pushHistory, which appends a
 * HistoryParams unless it matches the last entry and publishes the stack size in historySize.
 * Loading, saving and photo slider work run as jobs in the view model scope, and onCleared frees
 * the edit bitmap and the local photo file.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import transform.ObjectInfo;

import app.billing.BitmapEditor;
import app.billing.BitmapSaver;

import kotlin.Pair;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Job;

import ixvelio.app.remove.data.SaveImageResult;

import java.io.File;
import java.util.Stack;

import kotlinx.coroutines.flow.MutableStateFlow;

import api.integrity.ApiService;

import ixvelio.app.remove.repository.SubscriptionRepository;

import kotlin.jvm.internal.Intrinsics;

import app.editor3.BaseViewModel;
import androidx.lifecycle.ViewModelKt;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.StateFlowKt;

public final class EditBackgroundViewModel extends BaseViewModel {
    /**
     * Mirrors undoStack.size() after each push.
     */
    public final MutableStateFlow historySize;
    public final Stack redoStack;
    public final MutableStateFlow<EditBackgroundUiModel> editState;
    /** The edit state under the name the screen reads. */
    public final MutableStateFlow<EditBackgroundUiModel> uiState;
    /** Completes with the saved picture's result once the user has saved. */
    public final CompletableDeferred<SaveImageResult> editResult = CompletableDeferredKt.CompletableDeferred(null);
    public final Stack undoStack;
    public final BitmapEditor mediaSource;
    /**
     * The opacity job for a photo background, cancelled before the next slider value launches its
     * own.
     */
    public Job currentJob;
    /**
     * When set, its file is deleted in onCleared.
     */
    public String localPhotoPath;

    public EditBackgroundViewModel(BitmapSaver bitmapSaver, SubscriptionRepository subscriptionRepository, Context appContext, ApiService autoIdService, BitmapEditor mediaSource) {
        super(bitmapSaver, subscriptionRepository, appContext, autoIdService);
        this.mediaSource = mediaSource;
        this.editState = StateFlowKt.MutableStateFlow(new EditBackgroundUiModel(null, null, 0, null, 100.0f, 1.0f, null, null, false, null, null, null));
        // uiState is the same flow object, so both names see every update.
        this.uiState = this.editState;
        this.undoStack = new Stack();
        this.redoStack = new Stack();
        this.historySize = StateFlowKt.MutableStateFlow(0);
        // Both jobs start during construction, so the state flow and stacks are assigned before
        // the launches.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InitJob(this, null));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectEditStateJob(this, null));
    }

    /**
     * Applies the same fixed copy to the current state, retrying until no other write came between
     * the read and the swap.
     */
    public static final void resetState(EditBackgroundViewModel viewModel) {
        MutableStateFlow mutableStateFlow = viewModel.editState;
        // Repeats until compareAndSet returns true, rebuilding the copy from a fresh getValue on each pass.
        while (true) {
            Object currentState = mutableStateFlow.getValue();
            EditBackgroundUiModel state = (EditBackgroundUiModel) currentState;
            if (mutableStateFlow.compareAndSet(currentState, EditBackgroundUiModel.copy(state, null, null, 0, null, 0.0f, 0.0f, null, null, false, null, null, null, 4031))) {
                return;
            }
        }
    }

    public final void pushHistory() {
        MutableStateFlow mutableStateFlow = this.editState;
        // Each field is read with its own getValue call, taking what the flow holds at that
        // moment.
        Pair selectedItemId = ((EditBackgroundUiModel) mutableStateFlow.getValue()).selectedItemId;
        float opacity = ((EditBackgroundUiModel) mutableStateFlow.getValue()).opacity;
        float blur = ((EditBackgroundUiModel) mutableStateFlow.getValue()).blendStrength;
        ObjectInfo objectInfo = ((EditBackgroundUiModel) mutableStateFlow.getValue()).objectInfo;
        ObjectInfo backgroundInfo = ((EditBackgroundUiModel) mutableStateFlow.getValue()).backgroundInfo;
        Stack stack = this.undoStack;
        HistoryParams historyParams = (HistoryParams) kotlin.collections.CollectionsKt.lastOrNull(stack);
        // An empty stack skips the comparison, so the first snapshot is always pushed.
        if (historyParams != null) {
            Pair selectedItemId2 = historyParams.selectedItem;
            BackgroundItem selectType = selectedItemId2 != null ? (BackgroundItem) selectedItemId2.getFirst() : null;
            BackgroundItem selectType2 = selectedItemId != null ? (BackgroundItem) selectedItemId.getFirst() : null;
            if (Intrinsics.areEqual(selectType, selectType2)) {
                String itemId = selectedItemId2 != null ? (String) selectedItemId2.getSecond() : null;
                String itemId2 = selectedItemId != null ? (String) selectedItemId.getSecond() : null;
                float prev_opacity = historyParams.opacity;

                // Returns without pushing when the group, item id, opacity, blur, object info and
                // background info all equal the last entry. For example, with two entries,
                // selecting "#FFFFFF" again pushes nothing, while dragging the opacity to 80
                // pushes a third entry and sets historySize to 3.
                if (Intrinsics.areEqual(itemId, itemId2) && prev_opacity == opacity) {
                    float prev_blur = historyParams.blur;
                    if (prev_blur == blur) {
                        ObjectInfo currentObjectInfo = ((EditBackgroundUiModel) mutableStateFlow.getValue()).objectInfo;
                        ObjectInfo objectInfo2 = historyParams.objectInfo;
                        if (Intrinsics.areEqual(objectInfo2, currentObjectInfo)) {
                            ObjectInfo prevBgInfo = historyParams.backgroundInfo;
                            ObjectInfo currentBackgroundInfo = ((EditBackgroundUiModel) mutableStateFlow.getValue()).backgroundInfo;
                            if (Intrinsics.areEqual(prevBgInfo, currentBackgroundInfo)) {
                                return;
                            }
                        }
                    }
                }
            }
        }

        // The snapshot uses the values read at the top of the method.
        stack.add(new HistoryParams(selectedItemId, opacity, blur, objectInfo, backgroundInfo));
        MutableStateFlow mutableStateFlow2 = this.historySize;
        Object currentState;
        // Publishes the new stack size, retrying if another write changed the flow in between.
        do {
            currentState = mutableStateFlow2.getValue();
            ((Number) currentState).intValue();
        } while (!mutableStateFlow2.compareAndSet(currentState, stack.size()));
    }

    public final void loadBackgrounds() {
        // Each call launches a new load job, and earlier load jobs are left running.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadBackgroundsJob(this, null));
    }

    public final void selectBackground(BackgroundItem backgroundItem, String itemId) {
        // A null item id throws NullPointerException before any state changes.
        Intrinsics.checkNotNullParameter(itemId, "item");
        MutableStateFlow mutableStateFlow = this.editState;
        Object currentState = mutableStateFlow.getValue();
        EditBackgroundUiModel state = (EditBackgroundUiModel) currentState;
        // Each failed compareAndSet rebuilds the copy from a fresh read, so the swap never
        // replaces a state newer than the one it copied.
        while (!mutableStateFlow.compareAndSet(currentState, EditBackgroundUiModel.copy(state, null, null, 0, new Pair(backgroundItem, itemId), 0.0f, 0.0f, null, null, false, null, null, null, 3063))) {
            currentState = mutableStateFlow.getValue();
            state = (EditBackgroundUiModel) currentState;
        }
        // Runs after the swap so the recorded step holds the new selection.
        pushHistory();
    }

    public final void updateAdjustment(float opacity, boolean saveState) {
        MutableStateFlow mutableStateFlow = this.editState;
        Pair selectedItemId = ((EditBackgroundUiModel) mutableStateFlow.getValue()).selectedItemId;
        // The selected group decides the path. With a ColorGroup the value is written straight
        // into state; anything else, including no selection, goes through UpdateOpacityJob.
        boolean isColor = (selectedItemId != null ? (BackgroundItem) selectedItemId.getFirst() : null) instanceof ColorGroup;
        if (isColor) {
            while (true) {
                Object currentState = mutableStateFlow.getValue();
                EditBackgroundUiModel state = (EditBackgroundUiModel) currentState;
                if (mutableStateFlow.compareAndSet(currentState, EditBackgroundUiModel.copy(state, null, null, 0, null, opacity, 0.0f, null, null, false, null, null, null, 4079))) {
                    break;
                }
            }
        } else {
            Job activeJob = this.currentJob;
            if (activeJob != null) {
                // The previous job is cancelled first, so an older value's job is stopped when a
                // newer slider value arrives.
                activeJob.cancel((java.util.concurrent.CancellationException) null);
            }
            this.currentJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateOpacityJob(this, opacity, null));
        }
        if (saveState) {
            pushHistory();
            if (isColor) {
                Bundle bundle = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("REMOVEBG_EDITBG_COLOR_CLICK_OPACITY", bundle);
            } else {
                // Tab index 1 logs the upload event name, and any other photo tab logs the image
                // event name.
                if (((EditBackgroundUiModel) mutableStateFlow.getValue()).selectedTabIndex == 1) {
                    Bundle bundle2 = new Bundle();
                    AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("REMOVEBG_EDITBG_UPLOAD_CLICK_BLURBG", bundle2);
                } else {
                    Bundle bundle3 = new Bundle();
                    AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("REMOVEBG_EDITBG_IMAGE_CLICK_BLURBG", bundle3);
                }
            }
        }
    }

    @Override
    public final void onCleared() {
        // Recycling frees the pixel memory, so the bitmap must not be drawn after the view model
        // is cleared.
        Bitmap editBitmap = ((EditBackgroundUiModel) this.editState.getValue()).editBitmap;
        if (editBitmap != null) {
            editBitmap.recycle();
        }
        String str = this.localPhotoPath;
        if (str != null) {
            File file = new File(str);
            if (file.exists()) {
                // The exists check skips a file that is already gone, and the result of delete is
                // ignored.
                file.delete();
            }
        }
    }

    /** Shows the tab at index: its group's items fill the list. */
    public final void selectBackgroundTabs(int index) {
        MutableStateFlow mutableStateFlow = this.editState;
        Object currentState;
        do {
            // Retries the copy with the new index until no other write came between the read and
            // the swap.
            currentState = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(currentState, EditBackgroundUiModel.copy((EditBackgroundUiModel) currentState, null, null, index, null, 0.0f, 0.0f, null, null, false, null, null, null, 4091)));
    }

    /**
     * The slider's value: the opacity of a color background or the blur of a photo background.
     * final is true when the user lets go of the slider, which records the step for undo.
     */
    public final void setSliderValue(float value, boolean isFinal) {
        // Passes straight through to updateAdjustment, so the color/photo split and the history
        // step on release apply here too.
        updateAdjustment(value, isFinal);
    }

    /** A step of the edit is done: it goes on the undo history. */
    public final void onEditChanged() {
        pushHistory();
    }

    /** The placement of the subject or of the background changed: record it. */
    public final void commitState() {
        pushHistory();
    }

    /** The user watched the ad that unlocks a save: the screen is asked to save now. */
    public final void onAdWatched() {
        sendEvent(EditBackgroundEvent.SAVE);
    }

    /** Loads the cut-out picture at path as the picture to edit. */
    public final Job loadEditFile(String path) {
        // Returns the launched job so a caller can wait for or cancel the load.
        return BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadEditFileJob(this, path));
    }

    /** Saves the rendered picture (background and subject) to the gallery. */
    public final Job saveImage(Bitmap bitmap) {
        // Returns the launched job; the bitmap is handed to SaveEditedImageJob as given.
        return BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveEditedImageJob(this, bitmap));
    }
}

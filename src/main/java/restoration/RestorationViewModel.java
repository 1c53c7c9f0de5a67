package restoration;

import android.content.Context;

import api.integrity.ApiService;

import app.billing.BitmapSaver;
import app.billing.ImageFileManager;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.cutout.CutoutState;

import anime.editor.ResultMediaType;

import ixvelio.app.remove.repository.SubscriptionRepository;


import app.editor3.EditorScreenViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Holds the restoration screen state in uiState and starts restoration as soon as it is built.
 */
public final class RestorationViewModel extends EditorScreenViewModel {
    public final ImageFileManager restoreUseCase;
    public final MutableStateFlow uiState;
    public final kotlin.Lazy lazyValue;

    public RestorationViewModel(BitmapSaver bitmapSaver, SubscriptionRepository subRepo, Context context,
            ApiService restoreService, ImageFileManager restoreUseCase) {
        super(bitmapSaver, subRepo, context, restoreService);
        this.restoreUseCase = restoreUseCase;
        // Initial state has the IMAGE tab and the current edit bitmap path. Every other field is
        // empty.
        uiState = StateFlowKt.MutableStateFlow(new RestorationUiModel(BitmapSaver.getEditBitmapFilePath(), null, null, null, null, false,
                null, false, false, null, null, null, ResultMediaType.IMAGE, null));
        lazyValue = LazyKt.lazy(RestorationLambdas.lazyInitializer);
        // Launched from the constructor, after uiState has been assigned.
        startRestoration();
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ViewModelStateCollector(this));
    }

    /** Removes the loading progress from the UI state. */
    public static final void hideProgress(RestorationViewModel viewModel) {
        MutableStateFlow uiState = viewModel.uiState;
        Object value;
        // Mask 16367 (0x3FEF) clears only 0x10, so progressLoading becomes null.
        while (!uiState.compareAndSet(value = uiState.getValue(),
                RestorationUiModel.copy$default((RestorationUiModel) value, null, null, null, null, false, null, null, null, null, 16367))) {}
    }

    @Override
    public final String getScreenTitle() {
        return "restoration";
    }

    public final void generateVideo() {
        String videoUrl = ((RestorationUiModel) uiState.getValue()).videoUrl;
        // Does nothing once a video URL is stored, so a second tap starts no new request.
        if (videoUrl != null && videoUrl.length() != 0) {
            return;
        }
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RestoreImageCoroutine(this, null));
    }

    public final void startRestoration() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RestorationProcessCoroutine(this));
    }

    public final void setTab(ResultMediaType tab) {
        MutableStateFlow uiState;
        Object value;
        do {
            uiState = this.uiState;
        } while (!uiState.compareAndSet(value = uiState.getValue(),
                RestorationUiModel.copy$default((RestorationUiModel) value, null, null, null, null, false, null, null, tab, null, 12287)));
    }

    /** Shows the loading progress with the given message resource and clears the error flag. */
    public final void setProgress(Integer progress) {
        MutableStateFlow uiState;
        Object value;
        do {
            uiState = this.uiState;
        } while (!uiState.compareAndSet(value = uiState.getValue(),
                RestorationUiModel.copy$default((RestorationUiModel) value, null, null, null,
                new CutoutState(progress != null ? progress.intValue() : 0), false, null, null, null, null, 16335)));
    }

    /** Ends a restoration run: the loading progress goes and the error flag is cleared. */
    public static final void clearErrorState(RestorationViewModel viewModel) {
        MutableStateFlow uiState = viewModel.uiState;
        Object value;
        // Mask 16335 (0x3FCF) clears 0x10 and 0x20: no progress and no error.
        while (!uiState.compareAndSet(value = uiState.getValue(),
                RestorationUiModel.copy$default((RestorationUiModel) value, null, null, null, null, false, null, null, null, null, 16335))) {}
    }

    /** Reports a failed restoration with its error code; action is what a retry runs. */
    public final void showRestoreError(int errorCode, Object action) {
        handleError(errorCode, action);
    }

    /**
     * Reports a failed request with its error code and the action a retry runs. Nothing in it
     * suspends, so the caller's coroutine goes on at once.
     */
    public final Object onRetryAction(int errorCode, Object action, kotlin.coroutines.Continuation continuation) {
        handleError(errorCode, action);
        return kotlin.Unit.INSTANCE;
    }

    /** The video tab is open: the video is generated unless it exists already. */
    public final void onVideoResultShown() {
        generateVideo();
    }

    /** A retried error runs its failed request again: the restoration, or the video. */
    @Override
    public void retry(errors.ErrorState errorState) {
        Object key = errorState instanceof errors.RequestError ? ((errors.RequestError) errorState).retry : null;
        super.retry(errorState);
        if (key instanceof RestoreErrorAction) {
            startRestoration();
        } else if (key instanceof GenerateVideoErrorAction) {
            generateVideo();
        }
    }

    /** Whether the remote config lets this screen make videos. */
    public final boolean isVideoEnabled() {
        return Boolean.TRUE.equals(lazyValue.getValue());
    }
}

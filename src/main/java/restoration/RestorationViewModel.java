package restoration;

import android.content.Context;

import api.integrity.ApiService;

import app.billing.BitmapSaver;
import app.billing.ImageFileManager;

import ko.c2_2;
import ko.p1_2;

import loading.CutoutState;

import anime.editor.ResultMediaType;

import ixvelio.app.remove.repository.SubscriptionRepository;

import uj.k0;

import app.editor3.EditorScreenViewModel;

/**
 * Holds the restoration screen state in uiState and starts restoration as soon as it is built.
 */
public final class RestorationViewModel extends EditorScreenViewModel {
    public final ImageFileManager restoreUseCase;
    public final c2_2 uiState;
    public final dl.o_2 lazyValue;

    public RestorationViewModel(BitmapSaver bitmapSaver, SubscriptionRepository subRepo, Context context,
            ApiService restoreService, ImageFileManager restoreUseCase) {
        super(bitmapSaver, subRepo, context, restoreService);
        this.restoreUseCase = restoreUseCase;
        // Initial state has the IMAGE tab and the current edit bitmap path. Every other field is
        // empty.
        uiState = p1_2.c(new RestorationUiModel(BitmapSaver.getEditBitmapFilePath(), null, null, null, null, false,
                null, false, false, null, null, null, ResultMediaType.IMAGE, null));
        lazyValue = com.bumptech.glide.f_2.p0(RestorationLambdas.lazyInitializer);
        // Launched from the constructor, after uiState has been assigned.
        startRestoration();
        k0.W(com.facebook.appevents.k_2.x(this), null, 0, new RestorationProcessCoroutine(this, null), 3);
    }

    /** Removes the loading progress from the UI state. */
    public static final void hideProgress(RestorationViewModel viewModel) {
        c2_2 uiState = viewModel.uiState;
        Object value;
        // Mask 16367 (0x3FEF) clears only 0x10, so progressLoading becomes null.
        while (!uiState.i(value = uiState.getValue(),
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
        k0.W(com.facebook.appevents.k_2.x(this), null, 0, new RestoreImageCoroutine(this, null), 3);
    }

    public final void startRestoration() {
        k0.W(com.facebook.appevents.k_2.x(this), null, 0, new RestorationStartCoroutine(this, null), 3);
    }

    public final void setTab(ResultMediaType tab) {
        c2_2 uiState;
        Object value;
        do {
            uiState = this.uiState;
        } while (!uiState.i(value = uiState.getValue(),
                RestorationUiModel.copy$default((RestorationUiModel) value, null, null, null, null, false, null, null, tab, null, 12287)));
    }

    /** Shows the loading progress with the given message resource and clears the error flag. */
    public final void setProgress(Integer progress) {
        c2_2 uiState;
        Object value;
        do {
            uiState = this.uiState;
        } while (!uiState.i(value = uiState.getValue(),
                RestorationUiModel.copy$default((RestorationUiModel) value, null, null, null,
                new CutoutState(progress != null ? progress.intValue() : 0), false, null, null, null, null, 16335)));
    }
}

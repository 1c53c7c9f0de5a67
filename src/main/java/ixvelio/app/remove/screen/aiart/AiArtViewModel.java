package ixvelio.app.remove.screen.aiart;

import android.content.Context;

import java.util.ArrayList;

import api.integrity.ApiService;

import app.billing.BitmapSaver;
import app.billing.ImageFileManager;
import app.editor3.EditorScreenViewModel;

import ko.c2_2;
import ko.p1_2;

import ixvelio.app.remove.data.AnimeEffect;
import ixvelio.app.remove.repository.SubscriptionRepository;

import uj.k0;
import uj.q1_2;

/**
 * Holds the anime result screen's state. Every state change goes through a read-copy-retry loop on
 * uiState.
 */
public final class AiArtViewModel extends EditorScreenViewModel {

    public final ImageFileManager fileCache;
    public final c2_2 uiState;

    public AiArtViewModel(
            BitmapSaver bitmapSaver, SubscriptionRepository subscriptionRepository,
            Context context, ApiService apiService, ImageFileManager imageFileManager
    ) {
        super(bitmapSaver, subscriptionRepository, context, apiService);
        this.fileCache = imageFileManager;
        // The same empty list value fills both list slots of the initial state.
        final var emptyList = el.v_2.a;

        this.uiState = p1_2.c(new AiArtUiState(
                emptyList,
                null, null, emptyList, null,
                "", "", null, false,
                false, null, null, false, false
        ));

        // Writes a new output file name into the state. The read and copy repeat until `i` accepts
        // the copy built from the value just read.
        Object prev;
        do {
            prev = this.uiState.getValue();
        } while (!this.uiState.i(prev, AiArtUiState.copy((AiArtUiState) prev,
                null, null, null, null, null,
                BitmapSaver.newFileName(),
                null, null, false,
                false, null, null, false, false,
                16351
        )));

        // Both lambdas start only after uiState is assigned and holds the file name, so they never
        // see uiState as null.
        k0.W(com.facebook.appevents.k_2.x(this), null, 0, new StateCollectorLambda(this, null), 3);
        k0.W(com.facebook.appevents.k_2.x(this), null, 0, new LoadEffectsLambda(this, null), 3);
    }

    /**
     * Passes true as the tenth copy argument; every other value passed is null or false.
     */
    public static final void markStopped(AiArtViewModel viewModel) {
        c2_2 uiState = viewModel.uiState;
        Object currentState;
        do {
            currentState = uiState.getValue();
        } while (!uiState.i(currentState, AiArtUiState.copy((AiArtUiState) currentState,
                null, null, null, null, null,
                null,
                null, null, false,
                true, null, null, false, false,
                15743
        )));
    }

    @Override
    public final String getScreenTitle() {
        return "anime";
    }

    /**
     * Starts nothing while progressLoading is non-null or when no style is selected. A call during
     * a running load, or with no style, is therefore a no-op.
     */
    public final void loadAnimeResult() {
        c2_2 stateFlow = this.uiState;
        AnimeEffect effect = ((AiArtUiState) stateFlow.getValue()).selectedStyle;
        if (((AiArtUiState) stateFlow.getValue()).progressLoading == null && effect != null) {
            k0.W(com.facebook.appevents.k_2.x(this), null, 0, new TransformImageLambda(this, effect, null), 3);
        }
    }

    public final void selectEffect(AnimeEffect effect) {
        c2_2 stateFlow = this.uiState;
        // Reselecting the current style returns here, so it starts no second transform.
        if (q1_2.f(effect, ((AiArtUiState) stateFlow.getValue()).selectedStyle)) {
            return;
        }

        Object prev;
        do {
            prev = stateFlow.getValue();
        } while (!stateFlow.i(prev, AiArtUiState.copy((AiArtUiState) prev,
                null,
                null,
                effect,
                null,
                null,
                null,
                null,
                null,
                false,
                false,
                null,
                null,
                false,
                false,
                16379 // mask
        )));

        // Must run after the state update, because it reads selectedStyle back from uiState.
        loadAnimeResult();
    }

    @Override
    public final void deleteOutputFiles() {
        // Deletes each result's video file. Empty paths are the AnimeMediaResult default and are
        // skipped rather than passed to deleteFile.
        Iterable results = (Iterable) ((AiArtUiState) uiState.getValue()).results;
        ArrayList arrayList = new ArrayList(el.q_2.j0(results, 10));

        for (Object item : results) {
            AnimeMediaResult result = (AnimeMediaResult) item;
            arrayList.add(result.videoInternalStoragePath);
        }

        ArrayList arrayList2 = new ArrayList();

        for (Object element : arrayList) {
            String path = (String) element;
            if (((CharSequence) path).length() > 0) {
                arrayList2.add(path);
            }
        }

        for (Object pathObj : arrayList2) {
            String path = (String) pathObj;
            ImageFileManager.deleteFile(path);
        }
    }
}

/*
 * Holds the anime-style screen's state in one MutableStateFlow of AiArtUiState. Every write is a
 * compareAndSet loop around AiArtUiState.copy, whose int mask keeps each component whose bit is
 * set; 16383 has all fourteen bits set and keeps everything. A style tap runs selectStyle, then
 * selectEffect, then loadAnimeResult, which launches a TransformImageLambda coroutine only while
 * progressLoading is null. Category changes, result paging and the default style only swap fields.
 * Construction starts state collection and the style-list load, and retry re-runs whichever of
 * those two requests a RequestError names.
 */
package ixvelio.app.remove.screen.aiart;

import android.content.Context;

import java.util.ArrayList;

import api.integrity.ApiService;

import app.billing.BitmapSaver;
import app.billing.ImageFileManager;
import app.editor3.EditorScreenViewModel;


import ixvelio.app.remove.data.AnimeEffect;
import ixvelio.app.remove.repository.SubscriptionRepository;
import androidx.lifecycle.ViewModelKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import app.restyle.LoadEffectsErrorSource;
import errors.ErrorState;
import errors.RequestError;
import ixvelio.app.remove.screen.anime.effects.Category;


public final class AiArtViewModel extends EditorScreenViewModel {

    public final ImageFileManager fileCache;
    /**
     * Each writer reads the value, builds a copy and retries compareAndSet until no other writer
     * got in between, so concurrent updates to other fields are not lost.
     */
    public final MutableStateFlow uiState;

    public AiArtViewModel(
            BitmapSaver bitmapSaver, SubscriptionRepository subscriptionRepository,
            Context context, ApiService apiService, ImageFileManager imageFileManager
    ) {
        super(bitmapSaver, subscriptionRepository, context, apiService);
        this.fileCache = imageFileManager;
        // One empty list fills both list components, so the screen starts with nothing to show
        // until loading fills them.
        final var emptyList = EmptyList.INSTANCE;

        this.uiState = StateFlowKt.MutableStateFlow(new AiArtUiState(
                emptyList,
                null, null, emptyList, null,
                "", "", null, false,
                false, null, null, false, false
        ));

        // Mask 16351 is 16383 minus 32. Only bit 5 is cleared, so only the sixth component
        // changes: the "" above becomes BitmapSaver.newFileName(), and all other arguments are
        // ignored.
        Object prev;
        do {
            prev = this.uiState.getValue();
        } while (!this.uiState.compareAndSet(prev, AiArtUiState.copy((AiArtUiState) prev,
                null, null, null, null, null,
                BitmapSaver.newFileName(),
                null, null, false,
                false, null, null, false, false,
                16351
        )));

        // Both coroutines run in viewModelScope and are cancelled when the ViewModel is cleared.
        // Neither waits for the other.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StateCollectorLambda(this, null));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadEffectsLambda(this, null));
    }

    /**
     * Mask 15743 is 16383 minus 128 and 512. Bits 7 and 9 are cleared, so only the eighth
     * component becomes null and the tenth becomes true. Concurrent changes to any other field
     * survive the retry.
     */
    public static final void markStopped(AiArtViewModel viewModel) {
        MutableStateFlow uiState = viewModel.uiState;
        Object currentState;
        do {
            currentState = uiState.getValue();
        } while (!uiState.compareAndSet(currentState, AiArtUiState.copy((AiArtUiState) currentState,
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
     * The effect is read once and handed to the coroutine, so a later style change does not alter
     * the request already running. With no style selected, or with progressLoading set, nothing
     * starts.
     */
    public final void loadAnimeResult() {
        MutableStateFlow stateFlow = this.uiState;
        AnimeEffect effect = ((AiArtUiState) stateFlow.getValue()).selectedStyle;
        if (((AiArtUiState) stateFlow.getValue()).progressLoading == null && effect != null) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TransformImageLambda(this, effect, null));
        }
    }

    public final void selectEffect(AnimeEffect effect) {
        MutableStateFlow stateFlow = this.uiState;
        // Re-selecting the current style returns before any copy, so it neither rewrites state nor
        // starts another transform.
        if (Intrinsics.areEqual(effect, ((AiArtUiState) stateFlow.getValue()).selectedStyle)) {
            return;
        }

        // Mask 16379 is 16383 minus 4, so only the third component, selectedStyle, takes the new
        // effect.
        Object prev;
        do {
            prev = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(prev, AiArtUiState.copy((AiArtUiState) prev,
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

        // Runs after the store because loadAnimeResult reads selectedStyle back from uiState.
        loadAnimeResult();
    }

    @Override
    public final void deleteOutputFiles() {
        // Collects each result's videoInternalStoragePath, drops empty strings and deletes the
        // rest. The AnimeMediaResult constructor sets that path to "", so such results delete
        // nothing.
        Iterable results = (Iterable) ((AiArtUiState) uiState.getValue()).results;
        // collectionSizeOrDefault presizes the list to the result count, or to 10 when results is
        // not a Collection.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(results, 10));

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

    /** Marks the running transform as failed: the loading popup goes and the error shows. */
    public final void markStopped() {
        markStopped(this);
    }

    public final void selectStyle(AnimeEffect effect) {
        selectEffect(effect);
    }

    /** Shows the styles of the category tab at position. */
    public final void selectCategory(int position) {
        AiArtUiState state = (AiArtUiState) uiState.getValue();
        // Any position is out of range when the category list is empty, so the state stays
        // unchanged.
        if (position < 0 || position >= state.styleCategories.size()) {
            return;
        }
        Category category = (Category) state.styleCategories.get(position);
        Object prev;
        do {
            prev = uiState.getValue();
            // Mask 16381 replaces only selectedCategory.
        } while (!uiState.compareAndSet(prev, AiArtUiState.copy((AiArtUiState) prev,
                null, category, null, null, null, null, null, null, false,
                false, null, null, false, false, 16381)));
    }

    /** No style: the picture shows as it was picked. */
    public final void selectDefaultStyle() {
        Object prev;
        do {
            prev = uiState.getValue();
            // Mask 16363 replaces selectedStyle and currentResult, both with null.
        } while (!uiState.compareAndSet(prev, AiArtUiState.copy((AiArtUiState) prev,
                null, null, null, null, null, null, null, null, false,
                false, null, null, false, false, 16363)));
    }

    /** Makes a new picture in the selected style; the earlier ones stay in the results. */
    public final void refreshAnime() {
        loadAnimeResult();
    }

    /** Loads the style list again. */
    public final void loadEffects() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadEffectsLambda(this));
    }

    /** A retried error runs its failed request again: the transform or the style list. */
    @Override
    public void retry(ErrorState errorState) {
        // The key is taken before super.retry runs. An error that is not a RequestError, or that
        // carries another key, only reaches super.retry.
        Object key = errorState instanceof RequestError ? ((RequestError) errorState).retry : null;
        super.retry(errorState);
        // Keys are compared by identity against the two singleton sources.
        if (key == TransformErrorSource.INSTANCE) {
            loadAnimeResult();
        } else if (key == LoadEffectsErrorSource.INSTANCE) {
            loadEffects();
        }
    }

    /** Shows the result delta places before (negative) or after the shown one, if there is one. */
    public final void showResultAt(int delta) {
        AiArtUiState state = (AiArtUiState) uiState.getValue();
        if (state.currentResult == null) {
            return;
        }
        // indexOf matches with AnimeMediaResult.equals, so of two equal results the first is
        // found. Example: three results with the current one at 1; delta -1 shows index 0, while
        // delta 2 gives target 3 and nothing changes.
        int index = state.results.indexOf(state.currentResult);
        int target = index + delta;
        if (index == -1 || target < 0 || target >= state.results.size()) {
            return;
        }
        AnimeMediaResult result = (AnimeMediaResult) state.results.get(target);
        Object prev;
        do {
            prev = uiState.getValue();
            // Mask 16367 replaces only currentResult.
        } while (!uiState.compareAndSet(prev, AiArtUiState.copy((AiArtUiState) prev,
                null, null, null, null, result, null, null, null, false,
                false, null, null, false, false, 16367)));
    }
}

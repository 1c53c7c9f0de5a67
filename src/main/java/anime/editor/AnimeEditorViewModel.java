/*
 * Holds the anime editor's screen state in one MutableStateFlow of AnimeResultUiModel and changes
 * it only through compare-and-set loops that copy the current value with a mask choosing which
 * fields to replace. Construction sets a default image path, starts the first transform through
 * loadInitialData and launches a collector. Coroutines launched here (transform, video generation,
 * image and video saving) report back through updateItem, setLoading and showMessage. The results
 * list is updated in place by image path or grows, and undo and redo move the selection along it.
 * Save and share branch on the current media type and log an analytics event each time.
 */
package anime.editor;

import android.content.Context;
import android.os.Bundle;

import api.integrity.ApiService;
import app.billing.BitmapSaver;
import app.billing.ImageFileManager;
import app.editor3.EditorScreenViewModel;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import lambdas.IndexedLambda;
import app.cutout.CutoutState;
import ixvelio.app.remove.repository.SubscriptionRepository;
import androidx.lifecycle.ViewModelKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.StateFlowKt;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

public final class AnimeEditorViewModel extends EditorScreenViewModel {

    /**
     * Supplies the editing session: loadInitialData and the video coroutine read the chosen anime
     * effect from its session, and the class's static deleteFile removes cached videos in cleanUp.
     */
    public final ImageFileManager editorRepository;

    /**
     * Single source of UI state. Each write reads the value, builds a copy and loops until
     * compareAndSet succeeds, so a concurrent writer's change is never overwritten by a stale
     * copy. In every copy$default call, a set bit i in the mask keeps field i+1 of the old value;
     * 8191 (all 13 bits) would keep everything.
     */
    public final MutableStateFlow<AnimeResultUiModel> state;

    /**
     * Built from ProviderLambda.CONFIG_PROVIDER on its first access and reused after that.
     */
    public final Lazy lazyHolder;

    public AnimeEditorViewModel(BitmapSaver imageSaver, SubscriptionRepository subscriptionRepository, Context context, ApiService apiService, ImageFileManager editorRepository) {
        super(imageSaver, subscriptionRepository, context, apiService);
        this.editorRepository = editorRepository;

        // Initial UI state
        this.state = StateFlowKt.MutableStateFlow(new AnimeResultUiModel(EmptyList.INSTANCE,
                null,
                "",
                "",
                null,
                false,
                false,
                ResultMediaType.IMAGE,
                false,
                false,
                false,
                null,
                null));

        this.lazyHolder = LazyKt.lazy(ProviderLambda.CONFIG_PROVIDER);

        // Mask 8187 is 8191 minus 4, so only the third field is replaced, with
        // BitmapSaver.defaultImagePath(); this is written before loadInitialData runs.
        while (true) {
            Object prev = this.state.getValue();
            AnimeResultUiModel next = AnimeResultUiModel.copy$default(
                    (AnimeResultUiModel) prev,
                    null,
                    null,
                    BitmapSaver.defaultImagePath(),
                    null,
                    null,
                    false,
                    false,
                    null,
                    false,
                    false,
                    false,
                    null,
                    null,
                    8187
            );
            if (this.state.compareAndSet((AnimeResultUiModel) prev, next)) {
                break;
            }
        }

        // Starts the transform, or flags that no effect is chosen, as soon as the view model
        // exists; the collector launched next runs in viewModelScope and stops when that scope is
        // cancelled.
        loadInitialData();

        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ViewModelStateCollector(this, null));
    }

    /**
     * Mask 7663 is 8191 minus 16 and 512: it sets the tenth field to loading and sets
     * progressLoading to null, which removes any popup set by showMessage.
     */
    public static final void setLoading(AnimeEditorViewModel animeEditorViewModel, boolean loading) {
        while (true) {
            Object prev = animeEditorViewModel.state.getValue();
            AnimeResultUiModel next = AnimeResultUiModel.copy$default(
                    (AnimeResultUiModel) prev,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    false,
                    null,
                    false,
                    loading,
                    false,
                    null,
                    null,
                    7663
            );
            if (animeEditorViewModel.state.compareAndSet((AnimeResultUiModel) prev, next)) {
                return;
            }
        }
    }

    /**
     * Puts animeMediaResult into the results and selects it. Here bit 2 of mask keeps the current
     * sourceImagePath, 4 imageSaved, 8 videoSaved, 32 itemFlag, and bit 16 keeps progressLoading,
     * which otherwise becomes null. For example mask 46 (2+4+8+32) keeps those four and clears the
     * popup; mask 58 (2+8+16+32) keeps the popup and takes the given imageSaved.
     */
    public static void updateItem(AnimeEditorViewModel animeEditorViewModel, AnimeMediaResult animeMediaResult, String sourceImagePath, boolean imageSaved, boolean videoSaved, boolean itemFlag, int mask) {
        if ((mask & 2) != 0) {
            sourceImagePath = ((AnimeResultUiModel) animeEditorViewModel.state.getValue()).sourceImagePath;
        }
        String newSourceImagePath = sourceImagePath;
        if ((mask & 4) != 0) {
            imageSaved = ((AnimeResultUiModel) animeEditorViewModel.state.getValue()).imageSaved;
        }
        boolean newImageSaved = imageSaved;
        if ((mask & 8) != 0) {
            videoSaved = ((AnimeResultUiModel) animeEditorViewModel.state.getValue()).videoSaved;
        }
        boolean newVideoSaved = videoSaved;
        CutoutState cutoutState = (mask & 16) != 0 ? ((AnimeResultUiModel) animeEditorViewModel.state.getValue()).progressLoading : null;
        if ((mask & 32) != 0) {
            itemFlag = ((AnimeResultUiModel) animeEditorViewModel.state.getValue()).itemFlag;
        }
        boolean newItemFlag = itemFlag;
        MutableStateFlow mutableStateFlow = animeEditorViewModel.state;
        // Finds the first entry with an equal animeImagePath (Intrinsics.areEqual, so two null
        // paths match); index becomes -1 when none matches.
        Iterator iterator = ((AnimeResultUiModel) mutableStateFlow.getValue()).results.iterator();
        int index = 0;
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            } else if (Intrinsics.areEqual(((AnimeMediaResult) iterator.next()).animeImagePath, animeMediaResult.animeImagePath)) {
                break;
            } else {
                index++;
            }
        }
        // Edits a new mutable copy, so the old state's list is left as it was. A match is replaced
        // in place, otherwise the result is appended: results [a, b] and a new c give [a, b, c].
        ArrayList mutableList = (ArrayList) CollectionsKt.toMutableList((Collection) ((AnimeResultUiModel) mutableStateFlow.getValue()).results);
        if (index != -1) {
            mutableList.set(index, animeMediaResult);
        } else {
            mutableList.add(animeMediaResult);
        }
        // Mask 7812 replaces results, the selected result, sourceImagePath, progressLoading,
        // imageSaved, videoSaved and itemFlag; the third field, mediaType, the loading flag and
        // fields eleven to thirteen keep their values, so the false passed for loading has no
        // effect.
        while (true) {
            Object prev = mutableStateFlow.getValue();
            AnimeResultUiModel next = AnimeResultUiModel.copy$default(
                    (AnimeResultUiModel) prev,
                    mutableList,
                    animeMediaResult,
                    null,
                    newSourceImagePath,
                    cutoutState,
                    newImageSaved,
                    newVideoSaved,
                    null,
                    newItemFlag,
                    false,
                    false,
                    null,
                    null,
                    7812
            );
            if (mutableStateFlow.compareAndSet(prev, next)) {
                return;
            }
        }
    }

    @Override
    public final String getScreenTitle() {
        return "anime";
    }

    /**
     * Does nothing without a selected result or when it already has a video URL, so a call after a
     * video has arrived starts no second request; otherwise GenerateVideoCoroutine does the work.
     */
    public final void generateVideoIfNeeded() {
        AnimeMediaResult animeMediaResult = ((AnimeResultUiModel) this.state.getValue()).selectedResult;
        if (animeMediaResult == null) {
            return;
        }
        if (animeMediaResult.videoUrl.length() > 0) {
            return;
        }
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GenerateVideoCoroutine(this, animeMediaResult, null));
    }

    /**
     * Returns while a popup (progressLoading) is shown, so no second transform is started under a
     * loading popup. With no anime effect in the session it only sets the eleventh field to true
     * (mask 7167 is 8191 minus 1024); otherwise it launches TransformImageSuspend.
     */
    public final void loadInitialData() {
        MutableStateFlow mutableStateFlow = this.state;
        if (((AnimeResultUiModel) mutableStateFlow.getValue()).progressLoading != null) {
            return;
        }
        if (this.editorRepository.session.animeEffect == null) {
            Object prev;
            do {
                prev = mutableStateFlow.getValue();
            } while (!mutableStateFlow.compareAndSet(prev, AnimeResultUiModel.copy$default((AnimeResultUiModel) prev, null, null, null, null, null, false, false, null, false, false, true, null, null, 7167)));
        } else {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TransformImageSuspend(this, null));
        }
    }

    /**
     * An image goes to SaveImageCoroutine; a video goes through checkVideoThen with videoSaved
     * true and no follow-up. Each event is logged right after launching, before the save has
     * finished.
     */
    public final void onSaveClick() {
        MutableStateFlow mutableStateFlow = this.state;
        if (((AnimeResultUiModel) mutableStateFlow.getValue()).mediaType == ResultMediaType.IMAGE) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveImageCoroutine(this, null));
            Bundle bundle = new Bundle();
            AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("ANIME_EDITOR_CLICK_SAVE_IMAGE", bundle);
        } else {
            checkVideoThen(null, true);
            Bundle bundle2 = new Bundle();
            AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("ANIME_EDITOR_CLICK_SAVE_VIDEO", bundle2);
        }
    }

    /**
     * Acts only on the selected result and does nothing without one. When its savedVideoUri is
     * empty, SaveImageSuspend gets the result, the flag and the callback, and this returns at
     * once. Otherwise mask 8127 (8191 minus 64) sets only videoSaved, and the callback runs after
     * the state write succeeds. Save passes true and no callback; share passes false and a
     * callback.
     */
    public final void checkVideoThen(Function0 function0, boolean videoSaved) {
        MutableStateFlow mutableStateFlow = this.state;
        AnimeMediaResult animeMediaResult = ((AnimeResultUiModel) mutableStateFlow.getValue()).selectedResult;
        if (animeMediaResult == null) {
            return;
        }
        if (animeMediaResult.savedVideoUri.length() <= 0) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveImageSuspend(animeMediaResult, this, videoSaved, function0, null));
            return;
        }
        while (true) {
            Object prev = mutableStateFlow.getValue();
            if (mutableStateFlow.compareAndSet(prev, AnimeResultUiModel.copy$default((AnimeResultUiModel) prev, null, null, null, null, null, false, videoSaved, null, false, false, false, null, null, 8127))) {
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            }
        }
    }

    /**
     * Mask 8063 is 8191 minus 128, replacing only mediaType.
     */
    public final void setMediaType(ResultMediaType mediaType) {
        MutableStateFlow mutableStateFlow;
        Object prev;
        do {
            mutableStateFlow = this.state;
            prev = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(prev, AnimeResultUiModel.copy$default(
                (AnimeResultUiModel) prev,
                null,
                null,
                null,
                null,
                null,
                false,
                false,
                mediaType,
                false,
                false,
                false,
                null,
                null,
                8063
        )));
    }

    public final void onShareClick(ShareDestination shareDestination) {
        MutableStateFlow mutableStateFlow = this.state;
        if (((AnimeResultUiModel) mutableStateFlow.getValue()).mediaType == ResultMediaType.IMAGE) {
            AnimeMediaResult animeMediaResult = ((AnimeResultUiModel) mutableStateFlow.getValue()).selectedResult;
            if (animeMediaResult != null) {
                String imagePath = animeMediaResult.animeImagePath;
                if (imagePath != null) {
                    if (imagePath.length() <= 0) {
                        imagePath = null;
                    }
                    if (imagePath != null) {
                        MediaShare.share(this.context, imagePath, "image/*", shareDestination);
                    }
                }
            }
            Bundle bundle = new Bundle();
            AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("ANIME_EDITOR_CLICK_SHARE_IMAGE", bundle);
        } else {
            checkVideoThen(new IndexedLambda(18, this, shareDestination), false);
            Bundle bundle2 = new Bundle();
            AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("ANIME_EDITOR_CLICK_SHARE_VIDEO", bundle2);
        }
    }

    /**
     * Mask 7535 is 8191 minus 16, 128 and 512: progressLoading gets a new CutoutState with
     * messageRes, mediaType is replaced and the loading flag is set false. While it is set,
     * loadInitialData returns early.
     */
    public final void showMessage(int messageRes, ResultMediaType resultMediaType) {
        MutableStateFlow mutableStateFlow;
        Object prev;
        do {
            mutableStateFlow = this.state;
            prev = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(prev, AnimeResultUiModel.copy$default((AnimeResultUiModel) prev, null, null, null, null, new CutoutState(messageRes), false, false, resultMediaType, false, false, false, null, null, 7535)));
    }

    /**
     * Deletes each result's videoInternalStoragePath, skipping empty ones; only these video paths
     * are touched. With no results nothing is deleted.
     */
    @Override
    public final void cleanUp() {
        Iterable iterable = (Iterable) ((AnimeResultUiModel) this.state.getValue()).results;
        // collectionSizeOrDefault sizes the list to the results' size, or 10 when the iterable is
        // not a Collection.
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(((AnimeMediaResult) it.next()).videoInternalStoragePath);
        }
        ArrayList arrayList2 = new ArrayList();
        Iterator it2 = ((List) arrayList).iterator();
        while (true) {
            boolean hasNext = it2.hasNext();
            if (hasNext) {
                Object next = it2.next();
                if (((String) next).length() > 0) {
                    arrayList2.add(next);
                }
            } else {
                Iterator it3 = arrayList2.iterator();
                while (it3.hasNext()) {
                    String path = (String) it3.next();
                    ImageFileManager.deleteFile(path);
                }
                return;
            }
        }
    }

    /** Whether the last transform gave a result. */
    public final MutableStateFlow<Boolean> isSucceeded = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    /** Shows the loading popup with messageRes on the tab of mediaType. */
    public final void showLoading(int messageRes, ResultMediaType mediaType) {
        showMessage(messageRes, mediaType);
    }

    /** The picture was saved for the tool named category: it counts against its saves. */
    public final void setCategory(String category) {
        onImageSaved(category);
    }

    /** Makes the anime picture again (after a purchase, for example). */
    public final void reload() {
        loadInitialData();
    }

    /** Shows the previous result. */
    public final void undo() {
        step(-1);
    }

    /** Shows the next result. */
    public final void redo() {
        step(1);
    }

    /**
     * Moves the selection delta steps through results. It stops when nothing is selected, when the
     * selected item is not in the list (indexOf uses equals) or when the target falls outside it:
     * with three results and the first selected, undo targets -1 and does nothing.
     */
    private void step(int delta) {
        AnimeResultUiModel current = state.getValue();
        if (current.currentResult == null) {
            return;
        }
        int index = current.results.indexOf(current.currentResult);
        int target = index + delta;
        if (index == -1 || target < 0 || target >= current.results.size()) {
            return;
        }
        AnimeMediaResult result = (AnimeMediaResult) current.results.get(target);
        AnimeResultUiModel prev;
        do {
            prev = state.getValue();
            // Mask 8189 replaces only currentResult.
        } while (!state.compareAndSet(prev, AnimeResultUiModel.copy(prev, null, result, null, null, null,
                false, false, null, false, false, false, null, null, 8189)));
    }

    /**
     * Reports a failed request with its error code and the action a retry runs. Nothing in it
     * suspends, so the caller's coroutine goes on at once.
     */
    public final Object handleError(int errorCode, Object retry, kotlin.coroutines.Continuation continuation) {
        handleError(errorCode, retry);
        return kotlin.Unit.INSTANCE;
    }

    /** A retried error runs its failed request again: the transform or the video. */
    @Override
    public void retry(errors.ErrorState errorState) {
        // Only a RequestError carries a retry key, and it is read before super.retry runs. Keys
        // are compared by identity: GenerateVideoCoroutine reports with
        // ImageRequestOptions.transitionOptions, so those failures run generateVideoIfNeeded
        // again, AnimeTransformAction.INSTANCE reruns loadInitialData, and any other key gets only
        // the super behaviour.
        Object key = errorState instanceof errors.RequestError ? ((errors.RequestError) errorState).retry : null;
        super.retry(errorState);
        if (key == AnimeTransformAction.INSTANCE) {
            loadInitialData();
        } else if (key == ImageRequestOptions.transitionOptions) {
            generateVideoIfNeeded();
        }
    }
}

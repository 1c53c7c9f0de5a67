/*
 * Generates a video for one anime result as a coroutine state machine launched by
 * generateVideoIfNeeded. It needs a non-empty source image path and anime image URL, shows the
 * loading popup, requests the video through ResultRequestSuspend, downloads the returned URL on
 * the IO dispatcher with VideoDownloader and stores the URL and local path on the result through
 * updateItem. Request errors and download failures clear the loading flag and go to handleError
 * with ImageRequestOptions.transitionOptions as the retry key. label records where to resume after
 * each suspension, and saved carries the value needed across it.
 */
package anime.editor;

import android.os.Bundle;

import app.billing.ImageFileManager;
import app.billing.VideoDownloader;
import app.core2.ColorUtils;
import com.google.android.material.chip.Uag.MvKsmTySO;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import ixvelio.app.remove.R;
import ixvelio.app.remove.data.AnimeEffect;
import ixvelio.app.remove.network.model.AnimeVideoResponse;
import ixvelio.app.remove.network.model.CustomResult;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import kotlin.Result;
import kotlin.ResultKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;

public final class GenerateVideoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before the request, 1 after it, 2 after the download, 3 after reporting a download
     * failure, 4 after reporting a request error.
     */
    public int label;
    /**
     * Holds the CoroutineScope before the first suspension, the CustomResult across the download
     * so its video URL can be read again on resume, and the failure outcome while that error is
     * reported.
     */
    public Object saved;
    public final AnimeEditorViewModel viewModel;
    public final AnimeMediaResult mediaResult;

    public GenerateVideoCoroutine(AnimeEditorViewModel animeEditorViewModel, AnimeMediaResult animeMediaResult, Continuation continuation) {
        super(2, continuation);
        this.viewModel = animeEditorViewModel;
        this.mediaResult = animeMediaResult;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        GenerateVideoCoroutine generateVideoCoroutine = new GenerateVideoCoroutine(this.viewModel, this.mediaResult, continuation);
        // Keeps the scope passed in, so invokeSuspend can read it from saved.
        generateVideoCoroutine.saved = obj;
        return generateVideoCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GenerateVideoCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int currentLabel = this.label;
        ImageRequestOptions imageRequestOptions = ImageRequestOptions.transitionOptions;
        Unit unit = Unit.INSTANCE;
        AnimeEditorViewModel animeEditorViewModel = this.viewModel;
        done: {
            CustomResult customResult;
            Object outcome;
            resolved: {
                Throwable error;
                failed: {
                    Object downloaded;
                    downloadFinished: {
                        Object response;
                        if (currentLabel != 0) {
                            if (currentLabel != 1) {
                                if (currentLabel != 2) {
                                    // Labels 3 and 4 resume after handleError and leave only the
                                    // analytics event; any other unknown label throws
                                    // IllegalStateException.
                                    if (currentLabel != 3 && currentLabel != 4) {
                                        throw new IllegalStateException(MvKsmTySO.resumeBeforeInvokeMessage);
                                    }
                                    ResultKt.throwOnFailure(obj);
                                    break done;
                                }
                                // Resuming after the download: the response comes back from saved,
                                // and a failed download rethrown by throwOnFailure becomes error.
                                customResult = (CustomResult) this.saved;
                                try {
                                    ResultKt.throwOnFailure(obj);
                                    downloaded = obj;
                                    break downloadFinished;
                                } catch (Throwable th2) {
                                    error = th2;
                                    break failed;
                                }
                            }
                            CoroutineScope coroutineScope = (CoroutineScope) this.saved;
                            ResultKt.throwOnFailure(obj);
                            response = obj;
                        } else {
                            ResultKt.throwOnFailure(obj);
                            CoroutineScope coroutineScope = (CoroutineScope) this.saved;
                            AnimeEffect animeEffect = animeEditorViewModel.editorRepository.session.animeEffect;
                            // A missing effect or style id becomes an empty style id rather than
                            // stopping the request.
                            String styleId = animeEffect != null ? animeEffect.getStyleId() : null;
                            if (styleId == null) {
                                styleId = "";
                            }
                            MutableStateFlow mutableStateFlow = animeEditorViewModel.state;
                            String sourceImagePath = ((AnimeResultUiModel) mutableStateFlow.getValue()).sourceImagePath;
                            // An empty source path or image URL ends the coroutine at once, with
                            // no popup and no analytics event.
                            if (sourceImagePath.length() <= 0) {
                                sourceImagePath = null;
                            }
                            if (sourceImagePath == null) {
                                return unit;
                            }
                            String animeImageUrl = this.mediaResult.animeImageUrl;
                            if (animeImageUrl.length() <= 0) {
                                animeImageUrl = null;
                            }
                            if (animeImageUrl == null) {
                                return unit;
                            }
                            // Shown before the request; progressLoading stays set until updateItem
                            // clears it on success or setLoading runs on failure.
                            animeEditorViewModel.showMessage(R.string.popup_loading_generate_video, ((AnimeResultUiModel) mutableStateFlow.getValue()).mediaType);
                            ResultRequestSuspend resultRequestSuspend = new ResultRequestSuspend(this.viewModel, sourceImagePath, animeImageUrl, styleId, null);
                            this.saved = coroutineScope;
                            this.label = 1;
                            response = ColorUtils.execute(resultRequestSuspend, this);
                            // COROUTINE_SUSPENDED means the response arrives later through
                            // invokeSuspend with label 1.
                            if (response == coroutineSingletons) {
                                return coroutineSingletons;
                            }
                        }
                        customResult = (CustomResult) response;
                        // A response that is neither Success nor Error ends with no update and no
                        // report, but the event is still logged.
                        if (!(customResult instanceof CustomResult.Success)) {
                            if (customResult instanceof CustomResult.Error) {
                                AnimeEditorViewModel.setLoading(animeEditorViewModel, false);
                                int errorCode = ((CustomResult.Error) customResult).getErrorCode();
                                this.saved = null;
                                this.label = 4;
                                // The request's own error code is reported; handleError returns
                                // Unit, so execution goes on to the event.
                                if (animeEditorViewModel.handleError(errorCode, imageRequestOptions, this) == coroutineSingletons) {
                                    return coroutineSingletons;
                                }
                            }
                            break done;
                        }
                        try {
                            ImageFileManager imageFileManager = animeEditorViewModel.editorRepository;
                            String videoUrl = ((AnimeVideoResponse) ((CustomResult.Success) customResult).getData()).getVideoUrl();
                            // A null URL in the response becomes an empty string passed to
                            // VideoDownloader.
                            if (videoUrl == null) {
                                videoUrl = "";
                            }
                            this.saved = customResult;
                            this.label = 2;
                            // The download runs on Dispatchers.IO; a throwable from starting it,
                            // or from its result on resume, is caught as a download failure.
                            downloaded = BuildersKt.withContext(Dispatchers.getIO(), new VideoDownloader(imageFileManager, videoUrl, null), this);
                            if (downloaded == coroutineSingletons) {
                                return coroutineSingletons;
                            }
                        } catch (Throwable th2) {
                            error = th2;
                            break failed;
                        }
                    }
                    try {
                        // The download's value is taken as the local file path.
                        outcome = (String) downloaded;
                        break resolved;
                    } catch (Throwable th2) {
                        error = th2;
                    }
                }
                // A caught throwable is wrapped by ResultKt.createFailure; otherwise outcome is the downloaded
                // path.
                outcome = ResultKt.createFailure(error);
            }
            AnimeEditorViewModel targetViewModel = this.viewModel;
            AnimeMediaResult animeMediaResult = this.mediaResult;
            // updateItem with mask 46 keeps sourceImagePath, imageSaved, videoSaved and itemFlag,
            // clears progressLoading and selects the updated result, built from the response's
            // video URL and the downloaded path, each empty when null.
            if (!(outcome instanceof Result.Failure)) {
                String downloadedPath = (String) outcome;
                String videoUrl = ((AnimeVideoResponse) ((CustomResult.Success) customResult).getData()).getVideoUrl();
                AnimeEditorViewModel.updateItem(targetViewModel, AnimeMediaResult.copy$default(animeMediaResult, null, videoUrl == null ? "" : videoUrl, null, downloadedPath == null ? "" : downloadedPath, 23), null, false, false, false, 46);
            }
            // A download failure is reported with the fixed code 1400 rather than a server code.
            if ((outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null) != null) {
                AnimeEditorViewModel.setLoading(animeEditorViewModel, false);
                this.saved = outcome;
                this.label = 3;
                if (animeEditorViewModel.handleError(1400, imageRequestOptions, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
        }
        // Reached after success, after a reported error and after a response that is neither
        // Success nor Error.
        Bundle bundle = new Bundle();
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("ANIME_EDITOR_GENERATE_VIDEO", bundle);
        return unit;
    }
}

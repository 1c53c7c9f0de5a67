/*
 * Generates the restoration video. It reads the input and output image ids from the UI state,
 * sends the request with a loading message shown, and downloads the returned video URL on the IO
 * dispatcher. It then stores the URL and the saved path in the state. Failures hide the progress
 * and report an error code with GenerateVideoErrorAction, so a retry runs generateVideo again.
 * invokeSuspend is a state machine: label records the suspension point, and L$0 holds the value
 * needed after it resumes.
 */
package restoration;

import app.billing.ImageFileManager;
import app.billing.VideoDownloader;

import com.google.android.material.chip.Uag.MvKsmTySO;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.flow.MutableStateFlow;

import ixvelio.app.remove.R;
import ixvelio.app.remove.network.model.AnimeVideoResponse;
import ixvelio.app.remove.network.model.CustomResult;

import app.core2.ColorUtils;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

public final class RestoreImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * 0 before starting, 1 after the request, 2 after the download, 3 after reporting a failed
     * download, 4 after reporting a failed request.
     */
    public int label;
    /**
     * Holds the scope at label 1 and the successful CustomResult at label 2, so its video URL can
     * be read after the download. It holds the failed outcome at 3 and null at 4.
     */
    public Object L$0;
    public final RestorationViewModel owner;

    public RestoreImageCoroutine(RestorationViewModel restorationViewModel, Continuation continuation) {
        super(2, continuation);
        this.owner = restorationViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        RestoreImageCoroutine restoreImageCoroutine = new RestoreImageCoroutine(this.owner, continuation);
        restoreImageCoroutine.L$0 = obj;
        return restoreImageCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RestoreImageCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int currentLabel = label;
        GenerateVideoErrorAction errorAction = GenerateVideoErrorAction.instance;
        Unit unit = Unit.INSTANCE;
        RestorationViewModel viewModel = owner;
        CustomResult result;
        Object outcome;
        resolved: {
            Throwable error;
            failure: {
                Object downloadResult;
                downloaded: {
                    Object requestResult;
                    if (currentLabel != 0) {
                        if (currentLabel != 1) {
                            if (currentLabel != 2) {
                                // Labels 3 and 4 resume after an error report and have nothing
                                // left to do; any other unknown label throws.
                                if (currentLabel != 3 && currentLabel != 4) {
                                    throw new IllegalStateException(MvKsmTySO.resumeBeforeInvokeMessage);
                                }
                                ResultKt.throwOnFailure(obj);
                                return unit;
                            }
                            result = (CustomResult) this.L$0;
                            try {
                                ResultKt.throwOnFailure(obj);
                                downloadResult = obj;
                                break downloaded;
                            } catch (Throwable e) {
                                error = e;
                                break failure;
                            }
                        }
                        CoroutineScope scope = (CoroutineScope) this.L$0;
                        ResultKt.throwOnFailure(obj);
                        requestResult = obj;
                    } else {
                        ResultKt.throwOnFailure(obj);
                        CoroutineScope scope = (CoroutineScope) this.L$0;
                        String imageId = ((RestorationUiModel) viewModel.uiState.getValue()).imageId;
                        // Both ids must be non-null and non-empty; otherwise no request is sent
                        // and no progress is shown. For example, an imageId of "" returns at the
                        // second check.
                        if (imageId == null) {
                            return unit;
                        }
                        if (imageId.length() <= 0) {
                            imageId = null;
                        }
                        if (imageId == null) {
                            return unit;
                        }
                        String outputImageId = ((RestorationUiModel) viewModel.uiState.getValue()).outputImageId;
                        if (outputImageId == null) {
                            return unit;
                        }
                        if (outputImageId.length() <= 0) {
                            outputImageId = null;
                        }
                        if (outputImageId == null) {
                            return unit;
                        }
                        // The progress is set before the request, so the loading popup covers both
                        // the request and the download.
                        viewModel.setProgress(new Integer(R.string.popup_loading_generate_video));
                        RestorationRequestCoroutine request = new RestorationRequestCoroutine(viewModel, imageId, outputImageId);
                        this.L$0 = scope;
                        label = 1;
                        requestResult = ColorUtils.execute(request, this);
                        if (requestResult == coroutineSuspended) {
                            return coroutineSuspended;
                        }
                    }
                    result = (CustomResult) requestResult;
                    // A result that is neither Success nor Error returns without touching the
                    // state.
                    if (!(result instanceof CustomResult.Success)) {
                        if (result instanceof CustomResult.Error) {
                            // hideProgress keeps every field except progressLoading, which becomes
                            // null, before the error code is reported for retry.
                            RestorationViewModel.hideProgress(viewModel);
                            int errorCode = ((CustomResult.Error) result).getErrorCode();
                            this.L$0 = null;
                            label = 4;
                            if (viewModel.onRetryAction(errorCode, errorAction, this) == coroutineSuspended) {
                                return coroutineSuspended;
                            }
                        }
                        return unit;
                    }
                    try {
                        ImageFileManager restoreUseCase = viewModel.restoreUseCase;
                        String videoUrl = ((AnimeVideoResponse) ((CustomResult.Success) result).getData()).getVideoUrl();
                        // A null video URL is downloaded as an empty string.
                        String url = videoUrl == null ? "" : videoUrl;
                        this.L$0 = result;
                        label = 2;
                        restoreUseCase.getClass();
                        // Failures thrown here, or when resuming at label 2, are caught and turned
                        // into a Result failure instead of escaping the coroutine.
                        downloadResult = BuildersKt.withContext(Dispatchers.getIO(), new VideoDownloader(restoreUseCase, url, null), this);
                        if (downloadResult == coroutineSuspended) {
                            return coroutineSuspended;
                        }
                    } catch (Throwable e) {
                        error = e;
                        break failure;
                    }
                }
                try {
                    // A download result that is not a String also lands in the failure path,
                    // through the caught cast.
                    outcome = (String) downloadResult;
                    break resolved;
                } catch (Throwable e) {
                    error = e;
                }
            }
            outcome = ResultKt.createFailure(error);
        }
        if (!(outcome instanceof kotlin.Result.Failure)) {
            String savedPath = (String) outcome;
            MutableStateFlow uiState = viewModel.uiState;
            Object value;
            // Mask 13807 (0x35EF) clears only 0x10, 0x200 and 0x800. So the progress goes, the
            // response's video URL and the saved path are stored, and every other field, hasError
            // included, stays.
            while (!uiState.compareAndSet(value = uiState.getValue(),
                    RestorationUiModel.copy$default((RestorationUiModel) value, null, null, null, null, false,
                    ((AnimeVideoResponse) ((CustomResult.Success) result).getData()).getVideoUrl(), savedPath, null, null, 13807))) {}
        }
        if ((outcome instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) outcome).exception : null) != null) {
            RestorationViewModel.hideProgress(viewModel);
            this.L$0 = outcome;
            label = 3;
            // A failed download is always reported with the fixed code 1400, whatever the
            // exception was.
            if (viewModel.onRetryAction(1400, errorAction, this) == coroutineSuspended) {
                return coroutineSuspended;
            }
        }
        return unit;
    }
}

package app.editor3;

import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import api.integrity.ApiService;
import app.billing.AppConfig;
import app.billing.BitmapSaver;
import app.model.editor.AvailableSavingCounter;
import errors.CustomError;
import errors.ErrorCleared;
import errors.ErrorEvent;
import errors.ErrorState;
import errors.ErrorType;
import errors.RequestError;
import ixvelio.app.remove.data.SaveCounter;
import ixvelio.app.remove.data.UsageLimitConfig;
import ixvelio.app.remove.network.model.CustomResult;
import ixvelio.app.remove.repository.SubscriptionRepository;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import loading.LoadingFinished;
import loading.LoadingMessage;
import loading.LoadingStarted;
import loading.LoadingState;
import state.ProcessPickCancelled;

/**
 * Base of the tool screens' view models. It holds what every tool shares:
 * <ul>
 * <li>the picked-image pipeline: openX(uri) prepares a picked image for tool X on a background
 * thread and reports ProcessingPickImage, then the tool's done state (or ProcessPickFailed). The
 * jobs report on stateChannel/eventChannel or on events/stateEvents; everything reaches the screen
 * through {@link #pickStates} in the order it was reported, and the last state stays readable in
 * {@link #pickerState};</li>
 * <li>the daily save limits: the stored SaveCounter against the configured limits gives
 * availableCounter, the saves left per tool (null meaning unlimited, as for premium users);</li>
 * <li>the error, loading and one-off event streams that BaseToolActivity shows;</li>
 * <li>the watermark visibility, shown while the user has neither premium nor ad-free.</li>
 * </ul>
 */
public class BaseViewModel extends ViewModel {
    public final BitmapSaver bitmapSaver;
    public final SubscriptionRepository subscriptionRepo;
    public final Context context;
    public final ApiService apiService;

    /** The stored save counter of today, or null until it is loaded. */
    public SaveCounter saveCounter;
    /** Saves left per tool; a null count is unlimited. */
    public final MutableStateFlow availableCounter = StateFlowKt.MutableStateFlow(new AvailableSavingCounter(0));
    /** The count the subscription repository fetched last. */
    public final MutableStateFlow countFlow = StateFlowKt.MutableStateFlow(0);

    /** Pick states sent with send(). Same channel under both names. */
    public final Channel stateChannel = ChannelKt.Channel(Channel.UNLIMITED, BufferOverflow.SUSPEND, null);
    public final Channel eventChannel = stateChannel;
    /** Pick states sent with emit(). Same flow under both names. */
    public final MutableSharedFlow events = SharedFlowKt.MutableSharedFlow(0, 64, BufferOverflow.SUSPEND);
    public final MutableSharedFlow stateEvents = events;
    /** Every pick state, in order, for the screen (one collector at a time). */
    public final Channel pickStateOutput = ChannelKt.Channel(Channel.UNLIMITED, BufferOverflow.SUSPEND, null);
    public final Flow pickStates = FlowKt.receiveAsFlow(pickStateOutput);
    /** The last pick state, or null before the first one. */
    public final MutableStateFlow pickerState = StateFlowKt.MutableStateFlow(null);

    /** Errors for the screen to show (handled once each). */
    public final Channel errorChannel = ChannelKt.Channel(Channel.UNLIMITED, BufferOverflow.SUSPEND, null);
    public final Flow errorStates = FlowKt.receiveAsFlow(errorChannel);
    /** One-off events for the screen's onDataEvent. */
    public final Channel dataEventChannel = ChannelKt.Channel(Channel.UNLIMITED, BufferOverflow.SUSPEND, null);
    public final Flow dataEvents = FlowKt.receiveAsFlow(dataEventChannel);
    /** Loading dialog requests (LoadingStarted, LoadingMessage, LoadingFinished). */
    public final MutableSharedFlow dialogs = SharedFlowKt.MutableSharedFlow(1, 16, BufferOverflow.DROP_OLDEST);
    /** Refresh requests for the screen. */
    public final MutableSharedFlow refreshEvents = SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.DROP_OLDEST);

    /** True while the watermark shows, that is while the user has neither premium nor ad-free. */
    public final MutableStateFlow watermarkVisible = StateFlowKt.MutableStateFlow(Boolean.TRUE);
    /** The last subscription status: premium or ad-free. */
    public final MutableStateFlow premiumState = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    /** The image picked last through openX/setX, or null. */
    public Uri currentImage;
    /** The request a RequestError's retry reruns, kept until it is retried. */
    public Object pendingRetry;

    public BaseViewModel(BitmapSaver bitmapSaver, SubscriptionRepository repository, Context context, ApiService apiService) {
        this.bitmapSaver = bitmapSaver;
        this.subscriptionRepo = repository;
        this.context = context;
        this.apiService = apiService;
        refreshWatermark();
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PickStateForwarder(this));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveCounterJob(this));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ViewModelTask(this, 0));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ViewModelTask(this, 1));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ViewModelTask(this, 2));
    }

    /** The image storage the jobs of this screen use; a screen with its own overrides this. */
    public BitmapSaver bitmapSaver() {
        return provideFileManager();
    }

    public BitmapSaver provideFileManager() {
        return bitmapSaver;
    }

    /** The subscription repository of this screen; a screen with its own overrides this. */
    public SubscriptionRepository subscriptionRepository() {
        return provideSubscriptionRepository();
    }

    public SubscriptionRepository provideSubscriptionRepository() {
        return subscriptionRepo;
    }

    /** The image storage of this screen; subclasses that keep their own return it. */
    public Object getImageStorage() {
        return bitmapSaver;
    }

    public BitmapSaver getSettings() {
        return bitmapSaver;
    }

    /** Service name of the screen ("restyle", "anime"...), empty for a screen without one. */
    public String getScreenName() {
        return "";
    }

    /** Loads what the screen shows first: the watermark state and the repository's count. */
    public void initialize() {
        refreshWatermark();
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ViewModelTask(this, 2));
    }

    /** Frees what the screen holds in memory; the base holds nothing big. */
    public void releaseMemory() {
    }

    /** The configured number of saves a day per tool. */
    public SaveCounter getSaveLimits() {
        UsageLimitConfig config = AppConfig.usage();
        return new SaveCounter(0L, config.getCounter("remove_object"), config.getCounter("enhance_image"),
                config.getCounter("restyle"), config.getCounter("anime"), config.getCounter("remove_background"),
                config.getCounter("sky_wizard"), config.getCounter("restoration"), config.getCounter("passport_maker"),
                config.getCounter("editor"), config.getCounter("editor_preview"), config.getCounter("snap_bg"),
                config.getCounter("enhance_video"));
    }

    /** The service id of the screen's tool: the screen name, or an editor screen's title. */
    public String serviceName() {
        String name = getScreenName();
        if ((name == null || name.isEmpty()) && this instanceof EditorScreenViewModel) {
            name = ((EditorScreenViewModel) this).getScreenTitle();
        }
        return name == null ? "" : name;
    }

    public Uri getCurrentImage() {
        return currentImage;
    }

    // ---- Save limits ----

    /**
     * True when the tool has no saves left today: its count is known and 0 or below. A tool with
     * no limit (null count, as for premium users) is never limited.
     */
    public static boolean isLimitReached(BaseViewModel viewModel, String service) {
        if (viewModel == null) {
            return false;
        }
        Integer left = ((AvailableSavingCounter) viewModel.availableCounter.getValue()).forFeature(service);
        return left != null && left.intValue() <= 0;
    }

    /** Saves left today for the tool, or null when unlimited. */
    public final Integer savesLeft(String service) {
        return ((AvailableSavingCounter) availableCounter.getValue()).forFeature(service);
    }

    /** Counts one save of the tool in today's counter. */
    public final Job countSave(String service) {
        return BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ViewModelTask(this, 3, service));
    }

    /**
     * Counts one use of the service and tells whether that used up its saves for today.
     */
    public boolean checkUsageLimit(String service) {
        Integer left = savesLeft(service);
        countSave(service);
        return left != null && left.intValue() - 1 <= 0;
    }

    // ---- Subscription ----

    /** Takes the combined premium/ad-free status; either one hides the watermark. */
    public void onSubscriptionStatus(Object status) {
        boolean premium = Boolean.TRUE.equals(status);
        premiumState.setValue(premium);
        watermarkVisible.setValue(!premium);
    }

    public final boolean isPremium() {
        return Boolean.TRUE.equals(premiumState.getValue());
    }

    /** Shows the watermark unless the user is premium (stored status or the last one reported). */
    public void refreshWatermark() {
        boolean premium;
        try {
            premium = app.lifecycle.AppPrefs.checkAndRunFallback() || isPremium();
        } catch (RuntimeException e) {
            premium = isPremium();
        }
        watermarkVisible.setValue(!premium);
    }

    // ---- Picked images ----

    /** The image picker was closed without a pick. */
    public void onPickCancelled() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ToolJob(this, ToolJob.CANCELLED, null, null));
    }

    public void openRemoveObject(Uri uri) {
        startTool(ToolJob.REMOVE_OBJECT, uri);
    }

    public void openRemoveText(Uri uri) {
        startTool(ToolJob.REMOVE_TEXT, uri);
    }

    public void openRemoveWire(Uri uri) {
        startTool(ToolJob.REMOVE_WIRE, uri);
    }

    public void openEnhanceImage(Uri uri) {
        startTool(ToolJob.ENHANCE, uri);
    }

    public void openRestyle(Uri uri) {
        startTool(ToolJob.RESTYLE, uri);
    }

    public void openAnime(Uri uri) {
        startTool(ToolJob.ANIME, uri);
    }

    public void openRemoveBackground(Uri uri) {
        startTool(ToolJob.REMOVE_BACKGROUND, uri);
    }

    public void openSkyWizard(Uri uri) {
        startTool(ToolJob.SKY_WIZARD, uri);
    }

    public void openRestoration(Uri uri) {
        startTool(ToolJob.RESTORATION, uri);
    }

    public void openEditor(Uri uri) {
        startTool(ToolJob.EDITOR, uri);
    }

    public void openNorviTra(Uri uri) {
        startTool(ToolJob.PROFILE_PHOTO, uri);
    }

    public void openFilters(Uri uri) {
        startTool(ToolJob.FILTERS, uri);
    }

    /** Hands a finished image of the service to the screen as ProcessPickEditorImageDone. */
    public void submitImage(Uri uri, String service) {
        currentImage = uri;
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ToolJob(this, ToolJob.SUBMIT, uri, service));
    }

    /** Opens the tool named by its service id ("remove_object", "restyle"...). */
    public void openService(String service, Uri uri) {
        switch (service == null ? "" : service) {
            case "remove_object":
            case "one_touch":
                openRemoveObject(uri);
                return;
            case "remove_text":
                openRemoveText(uri);
                return;
            case "remove_wire":
                openRemoveWire(uri);
                return;
            case "enhance_image":
                openEnhanceImage(uri);
                return;
            case "restyle":
                openRestyle(uri);
                return;
            case "anime":
                openAnime(uri);
                return;
            case "remove_background":
                openRemoveBackground(uri);
                return;
            case "sky_wizard":
                openSkyWizard(uri);
                return;
            case "restoration":
                openRestoration(uri);
                return;
            case "passport_maker":
                openNorviTra(uri);
                return;
            case "filters":
                openFilters(uri);
                return;
            default:
                openEditor(uri);
        }
    }

    /** The image picked for remove object (launcher 0). */
    public void setImage(Uri uri) {
        openRemoveObject(uri);
    }

    /** The image picked for enhance (launcher 2). */
    public void setInputImage(Uri uri) {
        openEnhanceImage(uri);
    }

    /** The image picked through the shared editor launcher (3): restyle on its screen, else the editor. */
    public void setTargetImage(Uri uri) {
        if ("restyle".equals(serviceName())) {
            openRestyle(uri);
        } else {
            openEditor(uri);
        }
    }

    /** The image picked for restoration (launcher 4). */
    public void setMainImage(Uri uri) {
        openRestoration(uri);
    }

    /** The image picked for remove background (launcher 5). */
    public void setSecondaryImage(Uri uri) {
        openRemoveBackground(uri);
    }

    /** The image picked for sky wizard (launcher 6). */
    public void setStyleImage(Uri uri) {
        openSkyWizard(uri);
    }

    /** The image picked for restyle (launcher 7). */
    public void setReferenceImage(Uri uri) {
        openRestyle(uri);
    }

    /** Opens the first picked item: a pair of the image Uri and its service id. */
    public void processItem(kotlin.Pair item) {
        Object first = item.getFirst();
        Object second = item.getSecond();
        Uri uri = first instanceof Uri ? (Uri) first : (second instanceof Uri ? (Uri) second : null);
        String service = first instanceof String ? (String) first : (second instanceof String ? (String) second : null);
        if (uri != null) {
            openService(service, uri);
        }
    }

    /**
     * Suspending form of processItem: opens the picked pair's tool. Called again on resume with a
     * null pair, which has nothing left to do.
     */
    public Object processResult(kotlin.Pair item, kotlin.coroutines.Continuation continuation) {
        if (item != null) {
            processItem(item);
        }
        return Unit.INSTANCE;
    }

    private void startTool(int tool, Uri uri) {
        currentImage = uri;
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ToolJob(this, tool, uri, null));
    }

    // ---- Errors ----

    /** Reports an error to the screen. */
    public void postError(ErrorState errorState) {
        if (errorState instanceof RequestError) {
            pendingRetry = ((RequestError) errorState).retry;
        }
        ViewModelChannels.post(errorChannel, errorState);
    }

    /**
     * Reports a failed request by status code (1600 no connection, 1500 timeout, else a failed
     * request); retry is the action the error dialog's retry button gives back.
     */
    public void showError(int errorCode, Object retry) {
        postError(new RequestError(ErrorType.fromCode(errorCode), null, retry));
    }

    /**
     * Reports an error: an ErrorState as it is, a status code as a RequestError, anything else as
     * a failed request carrying it as the retry action.
     */
    public void showError(Object error) {
        if (error instanceof ErrorState) {
            postError((ErrorState) error);
        } else if (error instanceof CustomResult.Error) {
            handleError((CustomResult.Error) error);
        } else if (error instanceof Number) {
            showError(((Number) error).intValue(), null);
        } else {
            postError(new RequestError(ErrorType.API, null, error));
        }
    }

    /** Reports a failed step by status code, like showError. */
    public void showMessage(int errorCode, Object retry) {
        showError(errorCode, retry);
    }

    public void handleError(int errorCode, Object retry) {
        showError(errorCode, retry);
    }

    public void handleFailure(int errorCode, Object retry) {
        showError(errorCode, retry);
    }

    /** Reports a failed API call with the server's message when it sent one. */
    public void handleError(CustomResult.Error error) {
        handleError(error, null);
    }

    /** Reports a failed API call, as handleError does, with retry as the error dialog's retry action. */
    public void handleError(CustomResult.Error error, Object retry) {
        CustomResult.ErrorMessage body = error.getErrorMessage();
        String message = body != null ? body.getMessage() : null;
        postError(new RequestError(ErrorType.fromCode(error.getErrorCode()), message, retry));
    }

    /** Ends the error: the screen closes its dialogs. */
    public void clearError() {
        pendingRetry = null;
        postError(ErrorCleared.INSTANCE);
    }

    /** Reruns the request of the last failed-request error, when it left a runnable action. */
    public void retry() {
        Object action = pendingRetry;
        pendingRetry = null;
        if (action instanceof kotlin.jvm.functions.Function0) {
            ((kotlin.jvm.functions.Function0) action).invoke();
        }
        refresh();
    }

    /** Takes back a retried error's action; subclasses rerun their own requests. */
    public void retry(ErrorState errorState) {
        if (errorState instanceof RequestError) {
            Object action = ((RequestError) errorState).retry;
            if (action instanceof kotlin.jvm.functions.Function0) {
                ((kotlin.jvm.functions.Function0) action).invoke();
            }
        }
        pendingRetry = null;
    }

    // ---- Events ----

    /** Sends a one-off event to the screen; an ErrorState goes to the error stream. */
    public void sendEvent(Object event) {
        if (event instanceof ErrorState) {
            postError((ErrorState) event);
        } else if (event instanceof CustomError) {
            postError((CustomError) event);
        } else {
            ViewModelChannels.post(dataEventChannel, event);
        }
    }

    public void sendEvent(ErrorEvent event) {
        sendEvent((Object) event);
    }

    /** Asks the screen to refresh what it shows. */
    public void refresh() {
        refreshEvents.tryEmit(Unit.INSTANCE);
    }

    // ---- Loading ----

    /** Shows the loading dialog; cancelable tells whether the user may close it. */
    public void setLoading(boolean cancelable) {
        dialogs.tryEmit(new LoadingStarted(cancelable));
    }

    public void showLoading() {
        dialogs.tryEmit(new LoadingStarted(false));
    }

    /** Shows the loading dialog with the text of the string resource. */
    public void showLoading(int messageRes) {
        dialogs.tryEmit(new LoadingMessage(messageRes));
    }

    public void hideLoading() {
        dialogs.tryEmit(LoadingFinished.INSTANCE);
    }

    public void dismissLoading() {
        hideLoading();
    }

    public void postLoading(LoadingState loadingState) {
        dialogs.tryEmit(loadingState);
    }

    // ---- Results ----

    /** A result of the tool named service was saved: it counts against that tool's saves. */
    public void onImageSaved(String service) {
        countSave(service);
    }

    /** Frees what the screen's results hold in memory; called when the view model is cleared. */
    public void cleanUp() {
    }

    /** Deletes the files the screen's results were written to; called when it is cleared. */
    public void deleteOutputFiles() {
    }

    /** Cleans up what the screen leaves behind (files, workers); runs when the view model is cleared. */
    public void clearData() {
    }

    @Override
    protected void onCleared() {
        cleanUp();
        deleteOutputFiles();
        clearData();
        super.onCleared();
    }
}

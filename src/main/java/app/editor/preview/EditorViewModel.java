/*
 * Drives the editor preview screen. It reads the image uri, an optional result uri and a service
 * id from the SavedStateHandle, builds the tool lists from the app config, seeds editorState and
 * applies any pending result, then launches the initial, filter and template loads. Every state
 * change builds a new immutable value with a copy bitmask and installs it with a compareAndSet
 * loop, so a write that races another is retried on the newer value. Edits go through applyEdit or
 * applyResult, which push onto the undo stack, clear the redo stack and then refresh the top bar's
 * undo, redo and save flags. selectService sends remove_text and remove_wire to detection tasks
 * that start only while their erase state still equals InitialState, and sends every other tool to
 * SelectToolLambda.
 */
package app.editor.preview;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;

import app.billing.BitmapSaver;
import app.billing.DatabaseDaoHolder;
import app.billing.ImageProcessingDeps;
import app.billing.AppConfig;
import app.editor.ui.SaveState;
import app.editor3.BaseViewModel;
import app.filter.IxviVelRepository;
import app.melvovan.LoaderHolder;
import app.serialization.SnapService;
import app.serialization.ServiceType;
import api.integrity.ApiService;
import app.remove.ui.TextClassifier;
import app.core2.ColorUtils;

import kotlinx.coroutines.Job;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.MutableSharedFlow;

import ixvelio.app.remove.data.OneDeviceConfig;
import ixvelio.app.remove.network.model.LUTItem;
import ixvelio.app.remove.network.model.LUTItemFactory;
import ixvelio.app.remove.repository.SubscriptionRepository;
import ixvelio.app.remove.melvovan.data.template.Template;
import kotlin.collections.EmptyList;
import kotlinx.coroutines.flow.StateFlowKt;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.channels.BufferOverflow;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import kotlin.collections.CollectionsKt;

public final class EditorViewModel extends BaseViewModel {
    public final SavedStateHandle savedStateHandle;
    public final EditorHistory editHistory;
    public final LoaderHolder resourceProvider;
    public final ImageProcessingDeps templateRepository;
    public final IxviVelRepository analyticsTracker;
    public final DatabaseDaoHolder remoteConfig;
    /**
     * The single editor state. uiState refers to the same flow object, so writes through either
     * name are seen by both.
     */
    public final MutableStateFlow<EditorUiState> editorState;
    /**
     * Starts with undo and redo off and save DISABLE. updateTopBarState replaces it after every
     * edit.
     */
    public final MutableStateFlow<TopAppBarUiState> topBarState;
    public final MutableStateFlow<SaveUiState> saveState;
    /**
     * Reset to a fresh default whenever a result from a service other than remove_text or
     * remove_wire is applied.
     */
    public final MutableStateFlow<RemoveTextWireUiState> removeTextWireState;
    public final MutableStateFlow<TopMessage> removedImageState;
    /**
     * Built with no replay and room for one buffered value, dropping the oldest on overflow.
     * Emitting therefore never suspends, and a late collector gets no earlier bitmap.
     */
    public final MutableSharedFlow<android.graphics.Bitmap> editorEvents;
    public boolean isInitialized;
    /**
     * The background job preparing text detection. It is null when the config disables it.
     */
    public final Job initJob;
    public TextClassifier textEraseSession;
    public Job pendingJob;
    public Job templateJob;
    /** The editor state under the name the screen's parts read it by. */
    public final MutableStateFlow<EditorUiState> uiState;
    /** The undo and redo stacks under the name the screen's parts read them by. */
    public final EditorHistory history;
    /** The subscription status (premium or ad-free) the saved image's quality follows. */
    public final MutableStateFlow<Boolean> hasActiveSubscription;
    /** The filter LUTs' request status; set once a request has finished. */
    public final MutableStateFlow<Object> networkRequestState = StateFlowKt.MutableStateFlow(null);
    /** The one-off bitmaps of the filter strength preview, under the name the loader emits to. */
    public final MutableSharedFlow<android.graphics.Bitmap> _editorEvents;
    /** True once the filter LUTs came from the server. */
    public boolean network;
    /** True while the screen already shows the loading dialog for the text and wire steps. */
    public boolean hasRequestedLoadingDialog;
    /** True while a tool is being opened, so that a second tap does not open another. */
    public boolean isProcessing;

    public EditorViewModel(SavedStateHandle savedStateHandle, BitmapSaver billingManager,
            SubscriptionRepository repository, Context context, ApiService sessionStore, EditorHistory editHistory,
            LoaderHolder resourceProvider, ImageProcessingDeps templateRepository,
            IxviVelRepository analyticsTracker, DatabaseDaoHolder remoteConfig) {
        super(billingManager, repository, context, sessionStore);
        this.savedStateHandle = savedStateHandle;
        this.editHistory = editHistory;
        this.resourceProvider = resourceProvider;
        this.templateRepository = templateRepository;
        this.analyticsTracker = analyticsTracker;
        this.remoteConfig = remoteConfig;
        EmptyList emptyList;
        // The same EmptyList.INSTANCE value fills allTools, portraitTools, templates and filterTabs. These
        // four must be non-null because EditorUiState.hashCode reads them unchecked.
        // getOriginalUri throws here when "uri" is absent.
        this.editorState = StateFlowKt.MutableStateFlow(new EditorUiState(getOriginalUri(), null, null, null, emptyList = EmptyList.INSTANCE,
                emptyList, emptyList, null, null, false, false, false, null, emptyList));
        this.topBarState = StateFlowKt.MutableStateFlow(new TopAppBarUiState(false, false, null, SaveState.DISABLE));
        this.saveState = StateFlowKt.MutableStateFlow(new SaveUiState(null, false));
        this.removeTextWireState = StateFlowKt.MutableStateFlow(new RemoveTextWireUiState());
        this.removedImageState = StateFlowKt.MutableStateFlow(null);
        this.editorEvents = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
        this.uiState = this.editorState;
        this.history = editHistory;
        // Shares the base class's premiumState flow rather than creating a new one.
        this.hasActiveSubscription = this.premiumState;
        this._editorEvents = this.editorEvents;
        OneDeviceConfig.TextDetection textDetection = AppConfig.getOneDeviceConfig().getTextDetection();
        // Text detection is prepared in the background only when the remote config enables it.
        if (ColorUtils.isTrue(textDetection != null ? textDetection.getEnable() : null)) {
            // Runs InitEditorLambda on the IO dispatcher in viewModelScope, so it is cancelled
            // when the view model is cleared.
            initJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new InitEditorLambda(this, null));
        } else {
            initJob = null;
        }
        // Keeps only services of type TOOL, in config order. Every service is cast to SnapService.
        Iterable services = (Iterable) AppConfig.getServices();
        ArrayList tools = new ArrayList<>();
        for (Object item : services) {
            if (((SnapService) item).type == ServiceType.TOOL) {
                tools.add(item);
            }
        }
        // A saved "result_uri" means the editor opens on a tool's result instead of the original
        // image.
        Uri resultUri = (Uri) savedStateHandle.get("result_uri");
        String service = (String) savedStateHandle.get("service");
        SnapService initialService = null;
        // Takes the first tool whose id equals the saved service id. It stays null when the id is
        // absent or matches no tool.
        for (Object tool : tools) {
            if (Objects.equals(((SnapService) tool).id, service)) {
                initialService = (SnapService) tool;
                break;
            }
        }
        Object current;
        EditorUiState updated;
        // Retries until no other write slipped in between read and set, rebuilding portraitTools
        // on each try. Mask 14284 is 0x37CC, so editingUri, initialService, allTools,
        // portraitTools and reachLimit (false) are replaced and the rest are kept. Example: with
        // result_uri R, editingUri becomes R and initialService null. Without it, editingUri is
        // the original uri and initialService is the matched tool.
        do {
            current = editorState.getValue();
            Uri editingUri = resultUri == null ? getOriginalUri() : resultUri;
            ArrayList portraitTools = new ArrayList<>();
            for (Object tool : tools) {
                if (((SnapService) tool).supportsPortrait) {
                    portraitTools.add(tool);
                }
            }
            updated = EditorUiState.copy((EditorUiState) current, editingUri,
                    initialService != null && resultUri == null ? initialService : null, null, null, tools,
                    portraitTools, null, null, null, false, false, false, null, null, 14284);
        } while (!editorState.compareAndSet((EditorUiState) current, updated));
        // Runs after the state holds the tool lists, so the result is recorded as the first undo
        // entry over a complete state.
        if (resultUri != null) {
            applyResult(resultUri, service);
        }
        // The three loads start only after the state holds the editing uri and the tool lists.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InitialLoadTask(this, null));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FilterItemsLoadTask(this, null));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TemplatesLoadTask(this, null));
    }

    /** Groups the LUT items by category, with a divider between groups, and stores them as filter tabs. */
    public static final void updateFilterTabs(EditorViewModel viewModel, List items) {
        ArrayList filterTabs = new ArrayList<>();
        Iterable iterable = (Iterable) items;
        // Collects each item's category in item order.
        ArrayList categories = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (LUTItem item : (Iterable<LUTItem>) iterable) {
            categories.add(item.getCategory());
        }
        // distinct keeps first-appearance order, so groups follow the order in which their first
        // item appears. Each group rescans all items.
        for (String category : (List<String>) CollectionsKt.distinct(categories)) {
            ArrayList categoryItems = new ArrayList<>();
            for (Object item : iterable) {
                if (Objects.equals(((LUTItem) item).getCategory(), category)) {
                    categoryItems.add(item);
                }
            }
            filterTabs.addAll(categoryItems);
            // Every category group gets a divider item here; the one after the last group is
            // removed again below.
            filterTabs.add(LUTItemFactory.INSTANCE.createDividerItem(category));
        }
        // Example: items A1, A2 and B1 in categories A and B give A1, A2, divider A, B1, divider
        // B. Dropping the last item leaves A1, A2, divider A, B1. The emptiness check is needed
        // because removeLast throws on an empty list, which happens when items is empty.
        if (!filterTabs.isEmpty()) {
            CollectionsKt.removeLast(filterTabs);
        }
        MutableStateFlow state;
        Object current;
        // Mask 8191 is 0x1FFF, every bit but 0x2000, so only filterTabs is replaced.
        do {
            state = viewModel.editorState;
            current = state.getValue();
        } while (!state.compareAndSet(current, EditorUiState.copy((EditorUiState) current, null, null, null, null, null, null,
                null, null, null, false, false, false, null, filterTabs, 8191)));
    }

    /**
     * Installs the default state, with both erase states InitialState, no service and no error, so
     * the next text or wire selection starts detection again.
     */
    public final void resetRemoveTextWireState() {
        MutableStateFlow state;
        Object current;
        do {
            state = removeTextWireState;
            current = state.getValue();
        } while (!state.compareAndSet(current, new RemoveTextWireUiState()));
    }

    public final Uri getOriginalUri() {
        // The constructor needs "uri" to be in the handle. Without it, building the view model
        // fails with this exception.
        Object uri = savedStateHandle.get("uri");
        if (uri == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return (Uri) uri;
    }

    public final void selectService(String service) {
        // Records the selection in both state flows before deciding which task to start.
        setSelectedService(service);
        boolean isRemoveText = Objects.equals(service, "remove_text");
        InitialState initialState = InitialState.INSTANCE;
        MutableStateFlow state = removeTextWireState;
        // A text selection is logged every time, but detection starts only while textEraseState
        // still equals InitialState, so returning to the tool does not run it again.
        if (isRemoveText) {
            Bundle bundle = new Bundle();
            AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("REMOVE_OBJECT_AUTOAI_TEXT_LAUNCH", bundle);
            if (Objects.equals(((RemoveTextWireUiState) state.getValue()).textEraseState, initialState)) {
                BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemoveTextTask(this, null));
            }
            return;
        }
        if (Objects.equals(service, "remove_wire")) {
            Bundle bundle = new Bundle();
            AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("REMOVE_OBJECT_AUTOAI_WIRE_LAUNCH", bundle);
            // Wire detection has the same one-time guard and also needs the network. When offline,
            // mask 31 (0x1F) keeps the first five fields and sets hasError to true instead of
            // launching.
            if (Objects.equals(((RemoveTextWireUiState) state.getValue()).wireEraseState, initialState)) {
                if (!ColorUtils.isNetworkAvailable(this.context)) {
                    Object value;
                    while (!state.compareAndSet(value = state.getValue(), RemoveTextWireUiState.copy(
                            (RemoveTextWireUiState) value, null, null, null, null, null, true, 31))) {}
                } else {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemoveWireTask(this, null));
                }
            }
            return;
        }
        // Any other service is opened by SelectToolLambda with the service id.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SelectToolLambda(this, service, null));
    }

    public final void applyEdit(EditorAction entry) {
        EditorHistory history = this.editHistory;
        // A new edit goes on the undo stack and empties the redo stack, because the redo entries
        // no longer follow from the new state.
        history.undoStack.push(entry);
        history.redoStack.clear();
        MutableStateFlow state;
        Object value;
        do {
            // Mask 12146 is 0x2F72, which lacks 0x1, 0x4, 0x8, 0x80 and 0x1000. The entry's uri,
            // service, removedImageData, template and filterState therefore replace those fields,
            // and the rest are kept.
            state = this.editorState;
        } while (!state.compareAndSet(value = state.getValue(),
                EditorUiState.copy((EditorUiState) value, entry.uri, null, entry.service, entry.removedImageData,
                        null, null, null, entry.template, null, false, false, false, entry.filterState, null,
                        12146)));
        // Refreshes undo and redo only after the stacks and the state agree.
        updateTopBarState();
    }

    public final void save() {
        // Starts SaveImageTask and returns at once without waiting for it.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveImageTask(this, null));
    }

    public final void applyFilter(LUTItem item, float intensity) {
        EditorUiState value = (EditorUiState) editorState.getValue();
        boolean isFilters = Objects.equals(value.selectedService, "filters");
        // Example: with "filters" selected, filterState.sourceUri U0 and editingUri U1 (U0
        // filtered), the new filter starts from U0, so filters replace each other rather than
        // stack. With another tool selected, or no source recorded, it starts from U1.
        Uri editingUri = value.editingUri;
        AppliedFilter filter;
        Uri sourceUri;
        // While filters are selected, a new filter starts again from the image the current filter was applied to.
        if (!isFilters || (filter = value.filterState) == null || (sourceUri = filter.sourceUri) == null) {
            sourceUri = editingUri;
        }
        // A null item records an edit under "filters" whose image is the source image, without
        // running ApplyFilterTask.
        if (item == null) {
            applyEdit(new EditorAction(sourceUri, "filters", null, null, null, 12));
            return;
        }
        // Launches the filter work with the source image, item and intensity. This call does not
        // wait for it.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ApplyFilterTask(this, sourceUri, item, intensity, null));
    }

    public final void setSelectedService(String service) {
        // Mask 16379 (0x3FFB) replaces only selectedService.
        MutableStateFlow state;
        Object value;
        do {
            state = this.editorState;
        } while (!state.compareAndSet(value = state.getValue(),
                EditorUiState.copy((EditorUiState) value, null, null, service, null, null, null, null, null, null,
                        false, false, false, null, null, 16379)));
        // Mask 62 (0x3E) replaces only selectedService in the text and wire state. The two flows
        // are updated one after the other rather than in one step, so an observer can see the
        // first one changed before the second.
        MutableStateFlow textWireState;
        Object textWireValue;
        do {
            textWireState = removeTextWireState;
        } while (!textWireState.compareAndSet(textWireValue = textWireState.getValue(), RemoveTextWireUiState.copy(
                (RemoveTextWireUiState) textWireValue, service, null, null, null, null, false, 62)));
    }

    public final void setSelectedTemplate(Template template) {
        // Mask 16127 is 0x3EFF, so only selectedTemplate is replaced, and null clears the
        // selection.
        MutableStateFlow state;
        Object value;
        do {
            state = this.editorState;
        } while (!state.compareAndSet(value = state.getValue(),
                EditorUiState.copy((EditorUiState) value, null, null, null, null, null, null, null, null, template,
                        false, false, false, null, null, 16127)));
    }

    public final void applyResult(Uri uri, String service) {
        boolean isRemoveBackground = Objects.equals(service, "remove_background");
        EditorHistory history = this.editHistory;
        MutableStateFlow state = this.editorState;
        if (isRemoveBackground && ((EditorUiState) state.getValue()).selectedTemplate != null) {
            // The selected template becomes the applied one.
            Object current;
            EditorUiState updated;
            do {
                current = state.getValue();
                // Mask 11898 is 0x2E7A. It replaces editingUri, selectedService,
                // currentAppliedTemplate (set to the selected template), selectedTemplate
                // (cleared) and filterState (cleared), and keeps removedImageData.
                updated = EditorUiState.copy((EditorUiState) current, uri, null, service, null, null, null, null,
                        ((EditorUiState) state.getValue()).selectedTemplate, null, false, false, false, null, null,
                        11898);
            } while (!state.compareAndSet(current, updated));
            // Built from the state after the update, so the entry carries the template just
            // applied.
            EditorAction entry = new EditorAction(uri, service,
                    ((EditorUiState) state.getValue()).removedImageData,
                    ((EditorUiState) state.getValue()).currentAppliedTemplate, null, 16);
            history.undoStack.push(entry);
            history.redoStack.clear();
        } else {
            Object current;
            EditorUiState updated;
            do {
                current = state.getValue();
                // Mask 11890 is 0x2E72, which differs from the branch above only by 0x8.
                // removedImageData, currentAppliedTemplate, selectedTemplate and filterState are
                // therefore all cleared, along with setting the new uri and service.
                updated = EditorUiState.copy((EditorUiState) current, uri, null, service, null, null, null, null,
                        null, null, false, false, false, null, null, 11890);
            } while (!state.compareAndSet(current, updated));
            // A null service is recorded as an empty string in the history entry, while the state
            // keeps null.
            EditorAction entry = new EditorAction(uri, service == null ? "" : service, null, null, null,
                    28);
            history.undoStack.push(entry);
            history.redoStack.clear();
        }
        // Text and wire results keep their step state, so detection is not restarted. Any other
        // result resets it.
        if (!Objects.equals(service, "remove_text") && !Objects.equals(service, "remove_wire")) {
            resetRemoveTextWireState();
        }
        updateTopBarState();
        // Only a non-null service listed in the limit config's usage services is counted, and the
        // count is made under "editor_preview" rather than the service id.
        if (service != null) {
            Set<String> limitUsageServices = AppConfig.getLimitConfig().getLimitUsageServices();
            if (ColorUtils.isTrue(
                    limitUsageServices != null ? Boolean.valueOf(limitUsageServices.contains(service)) : null)) {
                checkUsageLimit("editor_preview");
            }
        }
    }

    /** Counts the use as the base does; whether it used up today's uses becomes the state's reachLimit. */
    @Override
    public boolean checkUsageLimit(String service) {
        boolean reached = super.checkUsageLimit(service);
        EditorUiState current;
        // 14335 is 0x3FFF without 0x800: only reachLimit is replaced.
        do {
            current = editorState.getValue();
        } while (!editorState.compareAndSet(current, EditorUiState.copy(current, null, null, null, null, null,
                null, null, null, null, false, false, reached, null, null, 14335)));
        return reached;
    }

    public final boolean isLimitReached(String service) {
        // Returns true only when all three hold: reachLimit is set, the service is in the limit
        // config's usage services, and the service is remove_text or remove_wire. Example: with
        // reachLimit set and "filters" listed, the answer is still false.
        if (((EditorUiState) editorState.getValue()).reachLimit) {
            Set<String> limitUsageServices = AppConfig.getLimitConfig().getLimitUsageServices();
            if (ColorUtils.isTrue(
                    limitUsageServices != null ? Boolean.valueOf(limitUsageServices.contains(service)) : null)
                    && (Objects.equals(service, "remove_text") || Objects.equals(service, "remove_wire"))) {
                return true;
            }
        }
        return false;
    }

    public final void updateTopBarState() {
        MutableStateFlow state;
        Object current;
        boolean canUndo;
        boolean canRedo;
        SaveState saveButtonState;
        do {
            state = this.topBarState;
            current = state.getValue();
            EditorHistory history = this.editHistory;
            // The stacks are read inside the loop, so a retry sees their current contents.
            canUndo = !history.undoStack.isEmpty();
            canRedo = !history.redoStack.isEmpty();
            // Save is enabled on every call, even with both stacks empty, and saveCount is always
            // null.
            saveButtonState = SaveState.ENABLE;
        } while (!state.compareAndSet(current, new TopAppBarUiState(canUndo, canRedo, null, saveButtonState)));
    }

    // ---- Members under the names the screen's parts use ----

    /** The job preparing the text classifier, or null when text detection is off. */
    public final Job getClassifierJob() {
        return initJob;
    }

    /** The on-device text classifier, once prepared. */
    public final TextClassifier getTextClassifier() {
        return textEraseSession;
    }

    /** The filter LUTs: the server's list and the device cache. */
    public final DatabaseDaoHolder getLutRepository() {
        return remoteConfig;
    }

    /** The state the text and wire steps show their loading message from. */
    public final MutableStateFlow<RemoveTextWireUiState> getLoadingState() {
        return removeTextWireState;
    }

    public final Context getAppContext() {
        return context;
    }

    /** The image processing the erase and compose steps run on. */
    public final ImageProcessingDeps getRepository() {
        return templateRepository;
    }

    public final Uri originalImageUri() {
        // Reads the saved "uri" on each call, so it throws like getOriginalUri when the value is
        // absent.
        return getOriginalUri();
    }

    /** The image the editor was opened for, which undo goes back to once no edit is left. */
    public final Uri getEditingUri() {
        // Returns the original image, not editorState's editingUri, which changes with each edit.
        return getOriginalUri();
    }

    public final void selectTemplate(Template template) {
        setSelectedTemplate(template);
    }

    /** A tool's result: it becomes the editing image (see applyResult). */
    public final void updateEditingImage(Uri uri, String service) {
        // Behaves the same as applyProcessedImage: both only forward to applyResult.
        applyResult(uri, service);
    }

    /** A text or wire removal result: it becomes the editing image, the step's state is kept. */
    public final void applyProcessedImage(Uri uri, String service) {
        // The step state is kept only because applyResult skips the reset for remove_text and
        // remove_wire. Any other service id resets it here too.
        applyResult(uri, service);
    }

    public final boolean shouldShowUsageLimit(String service) {
        return isLimitReached(service);
    }

    public final void onServiceSelected(String service) {
        selectService(service);
    }

    public final void refreshHistoryState() {
        updateTopBarState();
    }

    /** Shows the LUTs as filter tabs, grouped by category. */
    public final void setFilterItems(List items) {
        updateFilterTabs(this, items);
    }

    /** A failed LUT request: the error dialog shows the server's message. */
    public final void handleFetchError(ixvelio.app.remove.network.model.CustomResult.Error error) {
        handleError(error);
    }

    /** Shows the loading dialog with the message; the screen's dialog stays until hidden. */
    public final void showLoadingDialog(int messageRes) {
        hasRequestedLoadingDialog = true;
        showLoading(messageRes);
    }

    public final void setProcessing(boolean processing) {
        this.isProcessing = processing;
    }

    /** Loads the templates and the filter LUTs again, e.g. after a failure or a purchase. */
    public final void retryLoad() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TemplatesLoadTask(this, null));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FilterItemsLoadTask(this, null));
    }

    /** Erases the text or wires found in the editing image (the remove button). */
    public final void removeObjects() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EraseTextWireTask(this, null));
    }

    /** The error dialog's retry: the text and wire steps run again, the rest as in the base. */
    @Override
    public void retry(errors.ErrorState errorState) {
        // Only a RequestError carries a retry action. Any other error, or a RequestError whose
        // action is none of the three below, goes to the base retry.
        Object action = errorState instanceof errors.RequestError ? ((errors.RequestError) errorState).retry : null;
        if (action == app.remove.ui.RetryState.REMOVE_OBJECTS) {
            pendingRetry = null;
            removeObjects();
        } else if (action == app.remove.ui.RetryState.DETECT_TEXT) {
            pendingRetry = null;
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemoveTextTask(this, null));
        } else if (action == app.remove.ui.RetryState.DETECT_WIRE) {
            pendingRetry = null;
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemoveWireTask(this, null));
        } else {
            super.retry(errorState);
        }
    }
}

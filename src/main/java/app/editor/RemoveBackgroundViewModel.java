/*
 * View model for the remove-background editor screen, built on EditorScreenViewModel. Its screen
 * observes three flows: saveImageState for gallery save results, uiState for the editor state
 * (which starts as UnInitialized), and popupEvents for one-off popups. Construction launches a
 * coroutine in the view model scope that shows an info popup when the network is unavailable.
 * resolveUri maps template image URIs to cached copies through the TemplateImageCache and needs
 * templateId set first. The remaining methods delegate to the base class and UsageLimits.
 */
package app.editor;

import android.content.Context;

import android.net.Uri;

import java.util.LinkedHashSet;

import api.integrity.ApiService;

import app.billing.BitmapSaver;

import app.core2.ColorUtils;

import app.editor3.EditorScreenViewModel;

import app.melvovan.TemplateImageCache;

import cache.MemoryCache;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.MutableStateFlow;

import ixvelio.app.remove.repository.SubscriptionRepository;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.StateFlowKt;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import limits.UsageLimits;
import popup.PopupConfig;
import kotlin.coroutines.EmptyCoroutineContext;

public final class RemoveBackgroundViewModel extends EditorScreenViewModel {
    /**
     * Must be assigned before resolveUri receives a template path; until then it stays null.
     */
    public String templateId;
    public final TemplateImageCache processor;
    public final MutableStateFlow saveImageState;
    public final MemoryCache cache;
    public final LinkedHashSet seenTemplates;
    public final MutableStateFlow uiState;
    /** Information popups for the screen to show (see showPopup). */
    public final MutableSharedFlow popupEvents = SharedFlowKt.MutableSharedFlow(0, 4, BufferOverflow.DROP_OLDEST);

    public RemoveBackgroundViewModel(
            TemplateImageCache templateImageCache,
            BitmapSaver saveImage,
            SubscriptionRepository subscriptionRepository,
            Context context,
            ApiService apiService
    ) {
        super(saveImage, subscriptionRepository, context, apiService);
        processor = templateImageCache;
        // Starts with no save result and the save popup hidden.
        saveImageState = StateFlowKt.MutableStateFlow(new SaveGalleryUiModel(null, false));
        cache = new MemoryCache();
        seenTemplates = new LinkedHashSet<>();
        uiState = StateFlowKt.MutableStateFlow(UnInitializedState.INSTANCE);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubscriptionCheckLambda(this, null));
    }

    @Override
    public final String getScreenTitle() {
        return "remove_background";
    }

    public final Object resolveUri(Uri uri, Continuation<? super Uri> continuation2) {
        String path = uri.getPath();
        // URIs without a path, and non-template paths, are returned unchanged without touching the
        // cache.
        if (path == null || !ColorUtils.isTemplatePath(path)) {
            return uri;
        }
        String templateId = this.templateId;
        // templateId must be set before a template URI is resolved; otherwise Intrinsics.throwUninitializedPropertyAccessException is called
        // and a NullPointerException is thrown.
        if (templateId != null) {
            // May return COROUTINE_SUSPENDED, because ensureCachedUri is a suspend call made
            // through the given continuation.
            return (Comparable) processor.ensureCachedUri(uri, templateId, continuation2);
        }
        Intrinsics.throwUninitializedPropertyAccessException("templateId");
        throw null;
    }

    /** Asks the screen to show an information popup. */
    public final void showPopup(PopupConfig popup) {
        popupEvents.tryEmit(popup);
    }

    /** Shows the loading dialog; cancelable lets the user close it. */
    public final void showLoading(boolean cancelable) {
        setLoading(cancelable);
    }

    /** Counts a save of the given tool against its daily limit. */
    public final void trackEvent(String service) {
        countSave(service);
    }

    /** True when no background removal is left today. */
    public final boolean hasReachedDailyLimit() {
        // The limit is checked under the same service name that getScreenTitle returns.
        return UsageLimits.isLimitReached(this, "remove_background");
    }
}

/*
 * Holds the video picker's state as a MutableStateFlow of ImagePickerUiModel, starting from an
 * empty model. On request it starts loading the album list in the view-model scope. It keeps the
 * media store, settings, subscription repository, context and analytics service, and also passes
 * the last four to BaseViewModel. The base class's accessor overrides return the same settings and
 * repository objects.
 */
package ixvelio.app.remove.screen.video.picker;

import android.content.Context;

import app.billing.BitmapSaver;
import app.billing.VideoMediaStore;

import api.integrity.ApiService;

import app.editor3.BaseViewModel;

import java.io.File;


import ixvelio.app.remove.repository.SubscriptionRepository;

import ixvelio.app.remove.screen.picker.ImagePickerUiModel;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;


public final class VideoPickerViewModel extends BaseViewModel {
    public final Context context;
    public final ApiService analytics;
    public final VideoMediaStore prefs;
    public final BitmapSaver settings;
    public final SubscriptionRepository subscriptionRepository;
    public final MutableStateFlow<ImagePickerUiModel> pickerState;
    public File tempFile;

    public VideoPickerViewModel(VideoMediaStore prefs, SubscriptionRepository subscriptionRepository, BitmapSaver settings, Context ctx, ApiService analyticsService) {
        super(settings, subscriptionRepository, ctx, analyticsService);
        this.prefs = prefs;
        this.subscriptionRepository = subscriptionRepository;
        this.settings = settings;
        this.context = ctx;
        this.analytics = analyticsService;
        this.pickerState = StateFlowKt.MutableStateFlow(new ImagePickerUiModel());
        StateFlowKt.MutableStateFlow(Boolean.FALSE);
    }

    public final void loadAlbums() {
        // The view-model scope cancels the loader when the view model is cleared. Each call starts
        // another loader, so two calls run two loads at once.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VideoPickerAlbumListLoader(this, null));
    }

    @Override
    public final BitmapSaver getSettings() {
        return this.settings;
    }

    @Override
    public final SubscriptionRepository subscriptionRepository() {
        return this.subscriptionRepository;
    }

    /** The picker's albums and the selected one (the same flow as {@link #pickerState}). */
    public final MutableStateFlow<ImagePickerUiModel> getUiState() {
        // Returns the mutable flow itself, so callers can both collect it and write to it.
        return this.pickerState;
    }
}

/*
 * View model for the gallery tab that keeps the media store and the state flows read by the
 * gallery screens, passing its other dependencies to BaseViewModel.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery;

import android.content.Context;

import app.billing.BitmapSaver;

import app.billing.ImageMediaStore;

import app.editor3.BaseViewModel;

import api.integrity.ApiService;

import java.io.File;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlinx.coroutines.flow.StateFlowKt;

import ixvelio.app.remove.repository.SubscriptionRepository;

import ixvelio.app.remove.screen.picker.ImagePickerUiModel;

public final class GalleryViewModel extends BaseViewModel {
    /**
     * Picker state, starting from a default ImagePickerUiModel and kept apart from uiState.
     */
    public final MutableStateFlow state;
    public final ImageMediaStore storage;
    public File cacheFile;
    /** The albums and the open one, as the gallery tab shows them. */
    public final MutableStateFlow<GalleryUiState> uiState = StateFlowKt.MutableStateFlow(new GalleryUiState());
    /** Where the albums and their pictures are read from. */
    public final ImageMediaStore galleryRepository;

    public GalleryViewModel(Context context, ApiService api, BitmapSaver bitmapSaver, ImageMediaStore imageMediaStore, SubscriptionRepository subscriptionRepository) {
        super(bitmapSaver, subscriptionRepository, context, api);
        // storage and galleryRepository hold the same ImageMediaStore instance, so either reaches
        // it.
        this.storage = imageMediaStore;
        this.galleryRepository = imageMediaStore;
        this.state = StateFlowKt.MutableStateFlow(new ImagePickerUiModel());
        StateFlowKt.MutableStateFlow(Boolean.FALSE);
    }
}

/*
 * Holds the crop screen's state as a state flow of CropUiModel. The flow starts from an empty
 * model, and the constructor then fills in the list of aspect ratio choices. The second flow,
 * selectedRatio, starts null, meaning no ratio has been picked yet.
 */
package ixvelio.app.remove.screen.removebg.crop;

import android.content.Context;

import app.billing.BitmapEditor;
import app.billing.BitmapSaver;

import app.editor3.BaseViewModel;

import api.integrity.ApiService;

import kotlin.collections.CollectionsKt;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import ixvelio.app.remove.repository.SubscriptionRepository;

public final class CropViewModel extends BaseViewModel {
    public String bitmapPath;
    public String maskPath;
    public final BitmapEditor savedState;
    public final MutableStateFlow uiState;
    public final MutableStateFlow selectedRatio;

    public CropViewModel(BitmapSaver bitmapSaver, SubscriptionRepository repository, Context context, ApiService apiService, BitmapEditor savedState) {
        super(bitmapSaver, repository, context, apiService);
        this.savedState = savedState;
        uiState = StateFlowKt.MutableStateFlow(new CropUiModel(EmptyList.INSTANCE, null, null, null, null, null, null));
        selectedRatio = StateFlowKt.MutableStateFlow(null);
        // Atomically replace the ratio list in the current UI state.
        Object value;
        // The loop retries compareAndSet until no concurrent update has slipped in, and mask 126
        // keeps every field except the ratios. In list order the options are free, original, then
        // fixed 1:1, 2:3, 3:4, 16:9, 3:2 and 4:3.
        while (!uiState.compareAndSet(value = uiState.getValue(), CropUiModel.copy((CropUiModel) value, CollectionsKt.listOf(new AspectRatio2[]{PresetRatio.FREE, PresetRatio.ORIGINAL, new FixedRatio(1, 1), new FixedRatio(2, 3), new FixedRatio(3, 4), new FixedRatio(16, 9), new FixedRatio(3, 2), new FixedRatio(4, 3)}), null, null, null, null, null, null, 126))) {
        }
    }
}

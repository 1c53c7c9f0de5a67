/*
 * View model for selecting background-removal items, built on TemplateViewModel's category
 * loading. Construction starts the category fetch. selectItem records the chosen item
 * synchronously before launching a background job, so coroutines such as SameBitmapCheck read
 * selectedItem from this shared field. selected is a read-only view of selectedFlow, which starts
 * as null.
 */
package background;

import android.content.Context;

import ads.AppOpenManager;

import api.integrity.ApiService;

import app.billing.BitmapSaver;

import app.melvovan.LoaderHolder;


import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import ixvelio.app.remove.repository.SubscriptionRepository;
import ixvelio.app.remove.melvovan.screen.home.MelvoVanRemoveBackgroundItem;

import kotlin.jvm.internal.Intrinsics;

import usecase.RemoveBackgroundUseCase;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

public final class BackgroundViewModel extends TemplateViewModel {
    /**
     * Written on the caller's thread in selectItem and read by background jobs; it stays null
     * until the first selection.
     */
    public MelvoVanRemoveBackgroundItem selectedItem;
    public final RemoveBackgroundUseCase remover;
    public final MutableStateFlow selectedFlow;
    public final StateFlow selected;

    public BackgroundViewModel(LoaderHolder savedStateHandle, RemoveBackgroundUseCase removeBackgroundUseCase, BitmapSaver bitmapSaver, SubscriptionRepository subscriptionRepository, Context context, ApiService apiService) {
        super(savedStateHandle, bitmapSaver, subscriptionRepository, context, apiService);
        this.remover = removeBackgroundUseCase;
        this.selectedFlow = StateFlowKt.MutableStateFlow(null);
        this.selected = FlowKt.asStateFlow(this.selectedFlow);
        AppOpenManager.reset();
        // Runs after the superclass constructor has computed url, so loadCategories sees the
        // endpoint.
        loadCategories();
    }

    public final void selectItem(MelvoVanRemoveBackgroundItem item) {
        MelvoVanRemoveBackgroundItem current = selectedItem;
        // Selecting an item equal to the current one does nothing, so repeated calls launch no
        // duplicate job.
        if (current == null || !Intrinsics.areEqual(item, current)) {

            selectedItem = item;
            // The job runs on the IO dispatcher in viewModelScope, so it is cancelled when the
            // view model is cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SelectItemJob(this, item, null));
        }
    }

    @Override
    public final void onCleared() {
        AppOpenManager.reset();
    }
}

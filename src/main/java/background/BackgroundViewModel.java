package background;

import android.content.Context;

import ads.AppOpenManager;

import api.integrity.ApiService;

import app.billing.BitmapSaver;

import app.melvovan.LoaderHolder;

import com.facebook.appevents.k_2;

import dispatch.Dispatchers;

import flow.MutableStateFlow;
import flow.ReadOnlyStateFlow;
import flow.StateFlowFactory;

import ixvelio.app.remove.repository.SubscriptionRepository;
import ixvelio.app.remove.melvovan.screen.home.MelvoVanRemoveBackgroundItem;

import runtime.Coroutines;
import runtime.Intrinsics;

import usecase.RemoveBackgroundUseCase;

public final class BackgroundViewModel extends TemplateViewModel {
    public MelvoVanRemoveBackgroundItem selectedItem;
    public final RemoveBackgroundUseCase remover;
    public final MutableStateFlow selectedFlow;
    public final ReadOnlyStateFlow selected;

    public BackgroundViewModel(LoaderHolder savedStateHandle, RemoveBackgroundUseCase removeBackgroundUseCase, BitmapSaver bitmapSaver, SubscriptionRepository subscriptionRepository, Context context, ApiService apiService) {
        super(savedStateHandle, bitmapSaver, subscriptionRepository, context, apiService);
        this.remover = removeBackgroundUseCase;
        this.selectedFlow = StateFlowFactory.create(null);
        this.selected = new ReadOnlyStateFlow(this.selectedFlow);
        AppOpenManager.reset();
        // Works here because the base constructor has already set url.
        loadCategories();
    }

    public final void selectItem(MelvoVanRemoveBackgroundItem item) {
        MelvoVanRemoveBackgroundItem current = selectedItem;
        // Selecting an equal item again is ignored. selectedItem is set before the launch, so a
        // repeat call while the job runs starts no second job.
        if (current == null || !Intrinsics.areEqual(item, current)) {

            selectedItem = item;
            Coroutines.launch(k_2.x(this), Dispatchers.IO, 0, new SelectItemJob(this, item, null), 2);
        }
    }

    @Override
    public final void onCleared() {
        // Mirrors the reset in the constructor, so both creating and clearing this model reset
        // AppOpenManager.
        AppOpenManager.reset();
    }
}

package app.velvaVel;

import android.content.Context;

import api.integrity.ApiService;
import app.billing.BitmapSaver;
import app.editor3.BaseViewModel;
import app.flow.MutableStateFlow;
import app.flow.StateFlows;

import ixvelio.app.remove.repository.SubscriptionRepository;

public final class SaveResultViewModel extends BaseViewModel {
    public final VelvaVelDeps deps;
    public final MutableStateFlow uiState;

    public SaveResultViewModel(BitmapSaver bitmapSaver, SubscriptionRepository subscriptionRepository, Context context, ApiService apiService, VelvaVelDeps velvaVelDeps) {
        super(bitmapSaver, subscriptionRepository, context, apiService);
        this.deps = velvaVelDeps;
        // Starts as UiState(null, null, false). ResetUiCoroutine sets the last value to true once
        // a save attempt ends.
        this.uiState = StateFlows.mutableStateFlow(new UiState(null, null, false));
    }
}

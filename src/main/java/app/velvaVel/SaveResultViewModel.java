/*
 * View model for the save-result screen: BaseViewModel receives the saver, subscription, context
 * and API dependencies, and this class adds the asset loader deps and a state flow that
 * ResetUiCoroutine and SaveResultCoroutine read and update.
 */
package app.velvaVel;

import android.content.Context;

import api.integrity.ApiService;
import app.billing.BitmapSaver;
import app.editor3.BaseViewModel;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import ixvelio.app.remove.repository.SubscriptionRepository;

public final class SaveResultViewModel extends BaseViewModel {
    public final VelvaVelDeps deps;
    public final MutableStateFlow<UiState> uiState;

    public SaveResultViewModel(BitmapSaver bitmapSaver, SubscriptionRepository subscriptionRepository, Context context, ApiService apiService, VelvaVelDeps velvaVelDeps) {
        super(bitmapSaver, subscriptionRepository, context, apiService);
        this.deps = velvaVelDeps;
        this.uiState = StateFlowKt.MutableStateFlow(new UiState(null, null, false));
    }
}

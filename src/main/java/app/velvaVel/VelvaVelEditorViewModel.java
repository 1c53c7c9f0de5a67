package app.velvaVel;

import android.content.Context;

import api.integrity.ApiService;
import app.billing.BitmapSaver;
import app.collections.EmptyList;
import app.editor3.BaseViewModel;
import app.flow.MutableStateFlow;
import app.flow.StateFlows;

import ixvelio.app.remove.repository.SubscriptionRepository;

public final class VelvaVelEditorViewModel extends BaseViewModel {
    public final VelvaVelDeps deps;
    public final MutableStateFlow uiState;

    public VelvaVelEditorViewModel(BitmapSaver bitmapSaver, SubscriptionRepository subscriptionRepository, Context context, ApiService apiService, VelvaVelDeps velvaVelDeps) {
        super(bitmapSaver, subscriptionRepository, context, apiService);
        this.deps = velvaVelDeps;
        // Starts with no bitmap or objects, an empty suggestion list and every flag false. The
        // list must be non-null, as VelvaVelUiState requires.
        this.uiState = StateFlows.mutableStateFlow(new VelvaVelUiState(null, null, EmptyList.INSTANCE, false, false, false, false));
    }
}

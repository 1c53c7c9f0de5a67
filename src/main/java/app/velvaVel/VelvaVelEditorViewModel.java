package app.velvaVel;

import android.content.Context;

import api.integrity.ApiService;
import app.billing.BitmapSaver;
import kotlin.collections.EmptyList;
import app.editor3.BaseViewModel;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import ixvelio.app.remove.repository.SubscriptionRepository;

public final class VelvaVelEditorViewModel extends BaseViewModel {
    public final VelvaVelDeps deps;
    public final MutableStateFlow<VelvaVelUiState> uiState;

    public VelvaVelEditorViewModel(BitmapSaver bitmapSaver, SubscriptionRepository subscriptionRepository, Context context, ApiService apiService, VelvaVelDeps velvaVelDeps) {
        super(bitmapSaver, subscriptionRepository, context, apiService);
        this.deps = velvaVelDeps;
        // Starts with no bitmap or objects, an empty suggestion list and every flag false. The
        // list must be non-null, as VelvaVelUiState requires.
        this.uiState = StateFlowKt.MutableStateFlow(new VelvaVelUiState(null, null, EmptyList.INSTANCE, false, false, false, false));
    }

    /** The demo pictures and their bundled scans, read from the app's assets. */
    public final VelvaVelDeps getRepository() {
        return this.deps;
    }
}

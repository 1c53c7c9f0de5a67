package app.ui.background;

import android.content.Context;

import app.billing.BitmapSaver;
import androidx.lifecycle.SavedStateHandle;
import api.integrity.ApiService;
import app.editor3.BaseViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

import ixvelio.app.remove.repository.SubscriptionRepository;

/**
 * Holds pending request and result state for the background screen, on top of the shared editor
 * view model.
 */
public final class BackgroundViewModel extends BaseViewModel {
    /** The view model's saved state (Koin gives it to each view model). */
    public final SavedStateHandle navigation;
    public final MutableStateFlow pendingRequest;
    public final StateFlow pendingRequestFlow;
    public final MutableStateFlow resultState;

    public BackgroundViewModel(
            SavedStateHandle navigation,
            BitmapSaver bitmapSaver,
            SubscriptionRepository subRepo,
            Context context,
            ApiService apiService
    ) {
        super(bitmapSaver, subRepo, context, apiService);
        this.navigation = navigation;
        // Both holders start out empty with null.
        this.pendingRequest = StateFlowKt.MutableStateFlow(null);
        // This must be built after pendingRequest is assigned. Built earlier, it would wrap a null
        // field.
        this.pendingRequestFlow = FlowKt.asStateFlow(this.pendingRequest);
        this.resultState = StateFlowKt.MutableStateFlow(null);
    }
}

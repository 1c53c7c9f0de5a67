/*
 * Holds the state of the background screen. The base class gets the bitmap saver, the subscription
 * repository, the context and the API service. This class keeps the navigator, an optional remover
 * and two mutable state flows, and both flows start out holding null.
 */
package app.ui.background;

import android.content.Context;

import app.billing.BitmapSaver;
import app.navigation.Navigator;
import api.integrity.ApiService;
import app.editor3.BaseViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

import ixvelio.app.remove.repository.SubscriptionRepository;

public final class BackgroundViewModel extends BaseViewModel {
    public final Navigator navigation;
    /**
     * Writable holder for a pending request. It starts as null, and other code reads it only
     * through pendingRequestFlow.
     */
    public final MutableStateFlow pendingRequest;
    /**
     * Read-only view over pendingRequest, so collectors see each value written there but cannot
     * write one themselves.
     */
    public final StateFlow pendingRequestFlow;
    /**
     * Starts as null, before any ProcessState has been set.
     */
    public final MutableStateFlow<ProcessState> resultState;
    /** Cuts the object out of the picture; null until given (then one is made on first use). */
    public usecase.RemoveBackgroundUseCase remover;

    public BackgroundViewModel(
            Navigator navigation,
            BitmapSaver bitmapSaver,
            SubscriptionRepository subRepo,
            Context context,
            ApiService apiService
    ) {
        super(bitmapSaver, subRepo, context, apiService);
        this.navigation = navigation;
        this.pendingRequest = StateFlowKt.MutableStateFlow(null);
        this.pendingRequestFlow = FlowKt.asStateFlow(this.pendingRequest);
        this.resultState = StateFlowKt.MutableStateFlow(null);
    }

    /** The form the view model factory builds: the remover comes with the other services. */
    public BackgroundViewModel(
            Navigator navigation,
            usecase.RemoveBackgroundUseCase remover,
            BitmapSaver bitmapSaver,
            SubscriptionRepository subRepo,
            Context context,
            ApiService apiService
    ) {
        // The delegating call must come first in Java, so the flows are created before remover is
        // stored.
        this(navigation, bitmapSaver, subRepo, context, apiService);
        this.remover = remover;
    }
}

/*
 * Holds a MutableStateFlow of PassportUiState for the passport plan screen. At construction it
 * launches ProStatusLoader on the view-model scope, passing it the subscription repository and
 * this instance.
 */
package app.passport.ui;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.StateFlowKt;
import androidx.lifecycle.ViewModelKt;
import android.content.Context;

import api.integrity.ApiService;

import app.billing.BitmapSaver;

import app.editor3.BaseViewModel;


import kotlinx.coroutines.flow.MutableStateFlow;

import ixvelio.app.remove.repository.SubscriptionRepository;


public final class NorviTraViewModel extends BaseViewModel {
    public final MutableStateFlow<PassportUiState> uiState;

    public NorviTraViewModel(BitmapSaver bitmapSaver, SubscriptionRepository subscriptionRepository, Context context, ApiService apiService) {
        super(bitmapSaver, subscriptionRepository, context, apiService);
        // The first state selects PlanOption.PRO and has no billing plan or template. A state with
        // a null billingPlan makes PriceTextUpdater set an empty price line.
        this.uiState = StateFlowKt.MutableStateFlow(new PassportUiState(PlanOption.PRO, null, null));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProStatusLoader(subscriptionRepository, this, null));
    }
}

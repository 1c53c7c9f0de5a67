package app.passport.ui;

import android.content.Context;

import api.integrity.ApiService;

import app.billing.BitmapSaver;

import app.editor3.BaseViewModel;

import com.facebook.appevents.k_2;

import ko.MutableStateFlow;
import ko.StateFlowFactory;

import ixvelio.app.remove.repository.SubscriptionRepository;

import uj.Coroutines;

public final class NorviTraViewModel extends BaseViewModel {
    public final MutableStateFlow uiState;

    public NorviTraViewModel(BitmapSaver bitmapSaver, SubscriptionRepository subscriptionRepository, Context context, ApiService apiService) {
        super(bitmapSaver, subscriptionRepository, context, apiService);
        // Starts with PRO preselected and no plan or template, so the price label stays empty
        // until a plan is set.
        this.uiState = StateFlowFactory.create(new PassportUiState(PlanOption.PRO, null, null));
        // The loader is launched once, at construction.
        Coroutines.launch(k_2.x(this), null, 0, new ProStatusLoader(subscriptionRepository, this, null), 3);
    }
}

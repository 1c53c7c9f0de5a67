package app.passport.ui;

import android.content.Context;

import api.integrity.ApiService;

import app.billing.BitmapSaver;

import app.editor3.BaseViewModel;

import app.lifecycle.AppPrefs;

import com.facebook.appevents.k_2;

import ko.MutableStateFlow;
import ko.StateFlowFactory;

import ixvelio.app.remove.repository.SubscriptionRepository;

import uj.Coroutines;

public final class PassportSaveViewModel extends BaseViewModel {
    public final MutableStateFlow uiState;

    public PassportSaveViewModel(BitmapSaver bitmapSaver, SubscriptionRepository subscriptionRepository, Context context, ApiService apiService) {
        super(bitmapSaver, subscriptionRepository, context, apiService);
        // The initial state takes isProUser from AppPrefs.checkAndRunFallback(), has no saved
        // image URIs, hides the saved message and defaults extension to "JPEG". Ratio, dpi and
        // size start null.
        this.uiState = StateFlowFactory.create(new PassportSaveUiState(AppPrefs.checkAndRunFallback(), null, null, null, null, null, false, null, null, "JPEG", null));
        // DelayedFlagReset is launched once, at construction, on the scope from k_2.x(this).
        Coroutines.launch(k_2.x(this), null, 0, new DelayedFlagReset(this, null), 3);
    }
}

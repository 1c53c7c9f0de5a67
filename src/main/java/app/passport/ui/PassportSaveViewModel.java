/*
 * Holds the passport save screen's state as a MutableStateFlow of PassportSaveUiState. On
 * construction it launches DelayedFlagReset, passing it this instance.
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

import app.lifecycle.AppPrefs;


import kotlinx.coroutines.flow.MutableStateFlow;

import ixvelio.app.remove.repository.SubscriptionRepository;


public final class PassportSaveViewModel extends BaseViewModel {
    public final MutableStateFlow<PassportSaveUiState> uiState;

    public PassportSaveViewModel(BitmapSaver bitmapSaver, SubscriptionRepository subscriptionRepository, Context context, ApiService apiService) {
        super(bitmapSaver, subscriptionRepository, context, apiService);
        // Pro status is read from AppPrefs.checkAndRunFallback() only here, so a later change
        // shows only when the state is replaced. The initial state has no saved images, the
        // saved-message flag off and "JPEG" as the extension.
        this.uiState = StateFlowKt.MutableStateFlow(new PassportSaveUiState(AppPrefs.checkAndRunFallback(), null, null, null, null, null, false, null, null, "JPEG", null));
        // DelayedFlagReset is launched once, at construction, on the scope from ViewModelKt.getViewModelScope(this).
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DelayedFlagReset(this, null));
    }
}

package app.restyle;

import android.content.Context;
import android.os.Bundle;

import kotlinx.coroutines.Dispatchers;

import java.util.LinkedHashMap;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

import ixvelio.app.remove.repository.SubscriptionRepository;


import app.editor3.EditorScreenViewModel;
import api.integrity.ApiService;
import app.billing.BitmapSaver;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
public final class RestyleViewModel extends EditorScreenViewModel {
    public String pendingStyle;
    public final LinkedHashMap cache = new LinkedHashMap();
    public boolean imageSaved;
    public final MutableStateFlow uiState;
    public final StateFlow uiStateFlow;

    public RestyleViewModel(BitmapSaver bitmapSaver, SubscriptionRepository subscriptionRepository, Context context, ApiService apiService) {
        super(bitmapSaver, subscriptionRepository, context, apiService);
        // The writable flow. uiStateFlow is a read-only view over this same flow, and coroutines
        // write only through uiState.
        MutableStateFlow mutableStateFlowC = StateFlowKt.MutableStateFlow(new RestyleUiState());
        this.uiState = mutableStateFlowC;
        this.uiStateFlow = FlowKt.asStateFlow(mutableStateFlowC);
        // Launched after both flows are assigned, so the init coroutine can read them.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RestyleViewModelInitCoroutine(this, null));
    }

    public final void loadOriginalImage() {
        Bundle bundle = new Bundle();
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("EDITOR_LOAD_IMAGE", bundle);
        // The reset runs on dispatcher Dispatchers.getIO(), and SpUnit is launched independently. Nothing
        // orders one before the other.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ResetStateCoroutine(this, null));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SpUnit(this, null));
    }

    public final void saveRestyledImage() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveImageCoroutine(this, null));
    }

    @Override
    public final String getScreenTitle() {
        return "restyle";
    }
}

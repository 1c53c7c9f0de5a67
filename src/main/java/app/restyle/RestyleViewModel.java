package app.restyle;

import android.content.Context;
import android.os.Bundle;

import kotlinx.coroutines.Dispatchers;

import java.util.LinkedHashMap;

import kotlinx.coroutines.flow.MutableStateFlow;
import ko.k1_2;
import ko.p1_2;

import ixvelio.app.remove.repository.SubscriptionRepository;


import app.editor3.EditorScreenViewModel;
import api.integrity.ApiService;
import app.billing.BitmapSaver;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;
public final class RestyleViewModel extends EditorScreenViewModel {
    public String pendingStyle;
    public final LinkedHashMap cache = new LinkedHashMap();
    public boolean imageSaved;
    public final MutableStateFlow uiState;
    public final k1_2 uiStateFlow;

    public RestyleViewModel(BitmapSaver bitmapSaver, SubscriptionRepository subscriptionRepository, Context context, ApiService apiService) {
        super(bitmapSaver, subscriptionRepository, context, apiService);
        // The writable flow. uiStateFlow is a read-only view over this same flow, and coroutines
        // write only through uiState.
        MutableStateFlow mutableStateFlowC = p1_2.c(new RestyleUiState());
        this.uiState = mutableStateFlowC;
        this.uiStateFlow = new k1_2(mutableStateFlowC);
        // Launched after both flows are assigned, so the init coroutine can read them.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RestyleViewModelInitCoroutine(this, null));
    }

    public final void loadOriginalImage() {
        Bundle bundle = new Bundle();
        oe.a_2.a().a.zzy("EDITOR_LOAD_IMAGE", bundle);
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

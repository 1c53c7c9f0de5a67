package app.restyle;

import android.content.Context;
import android.os.Bundle;

import ho.o0_2;

import java.util.LinkedHashMap;

import ko.c2_2;
import ko.k1_2;
import ko.p1_2;

import ixvelio.app.remove.repository.SubscriptionRepository;

import uj.k0;

import app.editor3.EditorScreenViewModel;
import api.integrity.ApiService;
import app.billing.BitmapSaver;

public final class RestyleViewModel extends EditorScreenViewModel {
    public String pendingStyle;
    public final LinkedHashMap cache = new LinkedHashMap();
    public boolean imageSaved;
    public final c2_2 uiState;
    public final k1_2 uiStateFlow;

    public RestyleViewModel(BitmapSaver bitmapSaver, SubscriptionRepository subscriptionRepository, Context context, ApiService apiService) {
        super(bitmapSaver, subscriptionRepository, context, apiService);
        // The writable flow. uiStateFlow is a read-only view over this same flow, and coroutines
        // write only through uiState.
        c2_2 mutableStateFlowC = p1_2.c(new RestyleUiState());
        this.uiState = mutableStateFlowC;
        this.uiStateFlow = new k1_2(mutableStateFlowC);
        // Launched after both flows are assigned, so the init coroutine can read them.
        k0.W(com.facebook.appevents.k_2.x(this), null, 0, new RestyleViewModelInitCoroutine(this, null), 3);
    }

    public final void loadOriginalImage() {
        Bundle bundle = new Bundle();
        oe.a_2.a().a.zzy("EDITOR_LOAD_IMAGE", bundle);
        // The reset runs on dispatcher o0_2.c, and SpUnit is launched independently. Nothing
        // orders one before the other.
        k0.W(com.facebook.appevents.k_2.x(this), o0_2.c, 0, new ResetStateCoroutine(this, null), 2);
        k0.W(com.facebook.appevents.k_2.x(this), null, 0, new SpUnit(this, null), 3);
    }

    public final void saveRestyledImage() {
        k0.W(com.facebook.appevents.k_2.x(this), null, 0, new SaveImageCoroutine(this, null), 3);
    }

    @Override
    public final String getScreenTitle() {
        return "restyle";
    }
}

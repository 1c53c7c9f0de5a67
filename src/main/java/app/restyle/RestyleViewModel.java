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
import errors.ErrorState;
import errors.RequestError;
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
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SaveImageCoroutine(this, null));
    }

    @Override
    public final String getScreenTitle() {
        return "restyle";
    }

    /** The server's id of the picked picture, once a restyle has uploaded it. */
    public String imageId;

    /**
     * Shows the picture in the style named styleId: from the cache when this style was made
     * before, from the server otherwise. An empty id shows the picture as it was picked. A style
     * picked before the picture is ready is kept and applied once it is.
     */
    public final void selectStyle(String styleId) {
        RestyleUiState state = (RestyleUiState) uiState.getValue();
        if (styleId == null || styleId.length() == 0) {
            updateState("", "", 1017);
            return;
        }
        if (state.originalImagePath.length() == 0) {
            pendingStyle = styleId;
            return;
        }
        String cached = (String) cache.get(styleId);
        if (cached != null) {
            updateState(cached, styleId, 1017);
            return;
        }
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RestyleStyleCoroutine(this, styleId));
        Bundle bundle = new Bundle();
        bundle.putString("style_id", styleId);
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("RESTYLE_SELECT_STYLE", bundle);
    }

    /** Fetches the style list again. */
    public final void loadStyles() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SpUnit(this, null));
    }

    /** The saved-picture popup was shown: it is not shown again for this save. */
    public final void onSaveResultShown() {
        // Mask 1007 takes only saveResult (cleared); saved stays as it is.
        updateState(null, null, 1007);
    }

    /** Whether the shown picture is a restyle that has not been saved yet. */
    public final boolean hasUnsavedResult() {
        RestyleUiState state = (RestyleUiState) uiState.getValue();
        return state.restyledImagePath.length() > 0 && !state.saved;
    }

    private void updateState(String restyled, String style, int mask) {
        Object value;
        RestyleUiState next;
        do {
            value = uiState.getValue();
            next = RestyleUiState.copy((RestyleUiState) value, null, restyled, style, null, null, false, false, null, null, mask);
        } while (!uiState.compareAndSet(value, next));
    }

    /** A retried error runs its failed request again: a style, or the style list. */
    @Override
    public void retry(ErrorState errorState) {
        Object key = errorState instanceof RequestError ? ((RequestError) errorState).retry : null;
        if (key instanceof RestyleStyleKey) {
            super.retry(errorState);
            selectStyle(((RestyleStyleKey) key).styleName);
        } else if (key instanceof RestyleDefaultKey) {
            super.retry(errorState);
            loadStyles();
        } else {
            super.retry(errorState);
        }
    }
}

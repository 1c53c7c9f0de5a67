/*
 * View model for the suggest-enhance popup, holding its state in a MutableStateFlow. On
 * construction it seeds that state and launches two coroutines on the view-model scope. It also
 * records the current time and a bumped show count in app preferences and logs a launch analytics
 * event. getPath reads the input path from the saved state. saveImage writes the current output
 * image to storage and sets the saved-message flag in the state.
 */
package app.suggest;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;

import com.karumi.dexter.R;

import api.integrity.ApiService;

import app.context.AppContextProvider;

import app.editor3.BaseViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.billing.BitmapSaver;

import app.lifecycle.AppPrefs;

import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.repository.SubscriptionRepository;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

public final class SuggestEnhanceViewModel extends BaseViewModel {
    public final SavedStateHandle savedStateHandle;
    public final MutableStateFlow<SuggestUiState> uiState;

    public SuggestEnhanceViewModel(Context context, SavedStateHandle savedStateHandle, ApiService apiService, BitmapSaver bitmapSaver, SubscriptionRepository subscriptionRepository) {
        super(bitmapSaver, subscriptionRepository, context, apiService);
        this.savedStateHandle = savedStateHandle;
        // Initial state: no input or output path, not loading, zoom factor 2, no saved message and
        // not a pro user.
        this.uiState = StateFlowKt.MutableStateFlow(new SuggestUiState((String) null, (String) null, false, 2, false, false));
        // Both coroutines are launched in the view-model scope before the preference writes below,
        // so they are cancelled when that scope is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EnhanceImageCoroutine(this, null));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadInitialStateCoroutine(this, null));
        long currentTimeMillis = System.currentTimeMillis();
        IxveLioApplication instance = IxveLioApplication.instance;
        AppPrefs.putLong(currentTimeMillis, AppContextProvider.getAppContext(), "LAST_TIME_SHOW_ENHANCE_ANIME_RESULT_POPUP");
        // Read, add one, write back: the stored show count grows by one each time this view model
        // is created.
        int readInt = AppPrefs.readInt(AppContextProvider.getAppContext(), "ENHANCE_ANIME_RESULT_POPUP_SHOW_COUNT") + 1;
        AppPrefs.putInt(AppContextProvider.getAppContext(), readInt, "ENHANCE_ANIME_RESULT_POPUP_SHOW_COUNT");
        Bundle bundle = new Bundle();
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("SUGGEST_ENHANCE_POPUP_LAUNCH", bundle);
    }

    public final String getPath() {
        String str = (String) this.savedStateHandle.get("path");
        if (str != null) {
            return str;
        }
        // Throws IllegalArgumentException when the saved state has no "path" entry.
        throw new IllegalArgumentException("Required value was null.".toString());
    }

    public final void saveImage() {
        MutableStateFlow h = this.uiState;
        SuggestUiState suggestUiState = (SuggestUiState) h.getValue();
        // Nothing happens until an output path exists.
        if (suggestUiState.outputPath != null) {
            this.bitmapSaver.getClass();
            Bitmap h2 = BitmapSaver.loadBitmap(suggestUiState.outputPath);
            BitmapSaver bitmapSaver = this.bitmapSaver;
            String string = this.context.getString(R.string.app_name);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            // The state changes only when saveBitmap returns non-null. Mask 47 keeps every field
            // except showImageSavedMessage, which is set to true.
            if (BitmapSaver.saveBitmap(bitmapSaver, h2, string, null, false, 28) != null) {
                Object value;
                // Retry until the compare-and-set of the new state succeeds.
                while (!h.compareAndSet(value = h.getValue(), SuggestUiState.copy$default((SuggestUiState) value, null, null, false, 0, true, false, 47))) {}
            }
        }
    }
}

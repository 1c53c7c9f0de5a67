/*
 * Holds the effect-selection screen state in a MutableStateFlow and changes it only through
 * compare-and-set loops. Each loop copies the current EffectSelectionUiModel with a bit mask of
 * the fields to keep. Construction seeds an empty state and launches GroupEffectsCoroutine in the
 * view model scope. Picking an effect either asks for the premium screen, or records the effect in
 * the ImageFileManager session, updates the state and logs an analytics event. The other methods
 * set the category, photo-picked, tutorial and pending-selection fields.
 */
package ixvelio.app.remove.screen.anime.effects;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.core.os.BundleKt;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.flow.StateFlowKt;
import android.content.Context;
import android.os.Bundle;

import api.integrity.ApiService;

import app.billing.BitmapSaver;
import app.billing.ImageFileManager;
import app.context.AppContextProvider;
import app.editor3.BaseViewModel;
import app.lifecycle.AppPrefs;
import app.serialization.SessionSettings;

import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;

import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.data.AnimeEffect;
import ixvelio.app.remove.repository.SubscriptionRepository;


public final class EffectSelectionViewModel extends BaseViewModel {
    /**
     * Its session carries the chosen effect to later steps; selectEffect replaces that session.
     */
    public final ImageFileManager stylePicker;
    public final MutableStateFlow uiState;

    public EffectSelectionViewModel(
            BitmapSaver bitmapSaver,
            SubscriptionRepository subscriptionRepository,
            Context context,
            ApiService apiService,
            ImageFileManager imageFileManager
    ) {
        super(bitmapSaver, subscriptionRepository, context, apiService);
        stylePicker = imageFileManager;
        // Initial state: no categories, nothing selected, and every flag false.
        uiState = StateFlowKt.MutableStateFlow(new EffectSelectionUiModel(EmptyList.INSTANCE, null, null, false, false, false, false, false, false));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GroupEffectsCoroutine(this, null));
    }

    public final void selectEffect(AnimeEffect animationEffect) {
        Intrinsics.checkNotNullParameter(animationEffect, "effect");
        // A premium effect, when checkAndRunFallback returns false, only raises showPremium; the
        // session, the selection and analytics stay untouched. Mask 383 leaves only bit 128 clear,
        // so showPremium alone becomes true.
        if (animationEffect.isPremium() && !AppPrefs.checkAndRunFallback()) {
            MutableStateFlow mutableStateFlow;
            Object currentValue;
            // Repeats until compareAndSet accepts a value built from the one just read.
            do {
                mutableStateFlow = uiState;
                currentValue = mutableStateFlow.getValue();
            } while (!mutableStateFlow.compareAndSet(currentValue, EffectSelectionUiModel.copy$default((EffectSelectionUiModel) currentValue, null, null, null, false, false, false, true, false, 383)));
            return;
        }
        ImageFileManager imageFileManager = stylePicker;
        // The current nResult is carried into the new session, so only the effect changes.
        String nResult = imageFileManager.session.nResult;
        Intrinsics.checkNotNullParameter(nResult, "nResult");
        imageFileManager.session = new SessionSettings(animationEffect, nResult);
        // The image picker is asked for exactly when no photo has been picked yet.
        boolean isPhotoPicked = !((EffectSelectionUiModel) uiState.getValue()).isPhotoPicked;
        MutableStateFlow mutableStateFlow2;
        Object currentValue2;
        // Mask 467 clears bits 4, 8 and 32. selectedEffect becomes the effect, showImagePicker
        // takes the value computed above, and showRenderType resets to false.
        do {
            mutableStateFlow2 = uiState;
            currentValue2 = mutableStateFlow2.getValue();
        } while (!mutableStateFlow2.compareAndSet(currentValue2, EffectSelectionUiModel.copy$default((EffectSelectionUiModel) currentValue2, null, null, animationEffect, isPhotoPicked, false, false, false, false, 467)));

        String styleId = animationEffect.getStyleId();
        // A missing style id is logged as an empty string, so the event always carries style_id.
        if (styleId == null) styleId = "";
        Bundle bundle = BundleKt.bundleOf(new Pair("style_id", styleId));
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent(
                "ANIME_STYLE_PICKER_SELECT_STYLE",
                bundle
        );
    }

    public final void markTutorialShown() {
        IxveLioApplication.Companion companion = IxveLioApplication.Companion;
        // Stores the shown flag in preferences before the state update that clears showGuideline.
        AppPrefs.putBoolean2(AppContextProvider.getContext(), "SHOWN_ANIME_STYLE_SELECTION_TUTORIAL", true);
        MutableStateFlow mutableStateFlow;
        Object currentValue;
        // Mask 255 leaves only bit 256 clear, so showGuideline becomes false and nothing else
        // changes.
        do {
            mutableStateFlow = uiState;
            currentValue = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(currentValue, EffectSelectionUiModel.copy$default((EffectSelectionUiModel) currentValue, null, null, null, false, false, false, false, false, 255)));
    }

    public final void selectCategory(Category category) {
        Intrinsics.checkNotNullParameter(category, "category");
        MutableStateFlow mutableStateFlow;
        Object currentValue;
        // Mask 509 replaces only selectedCategory.
        do {
            mutableStateFlow = uiState;
            currentValue = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(currentValue, EffectSelectionUiModel.copy$default((EffectSelectionUiModel) currentValue, null, category, null, false, false, false, false, false, 509)));
    }

    /** The style picker's tutorial was closed: it is not shown again. */
    public final void dismissTutorial() {
        markTutorialShown();
    }

    /** A photo is there to apply the styles to, so picking a style needs no photo picker. */
    public final void markPhotoPicked() {
        MutableStateFlow mutableStateFlow = uiState;
        Object currentValue;
        // Mask 447 replaces only isPhotoPicked.
        do {
            currentValue = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(currentValue, EffectSelectionUiModel.copy$default((EffectSelectionUiModel) currentValue, null, null, null, false, false, true, false, false, 447)));
    }

    /** The pick was acted on: no style waits, and no picker or premium screen is asked for. */
    public final void clearPendingSelection() {
        MutableStateFlow mutableStateFlow = uiState;
        Object currentValue;
        // Mask 371 clears selectedEffect, showImagePicker and showPremium.
        do {
            currentValue = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(currentValue, EffectSelectionUiModel.copy$default((EffectSelectionUiModel) currentValue, null, null, null, false, false, false, false, false, 371)));
    }
}

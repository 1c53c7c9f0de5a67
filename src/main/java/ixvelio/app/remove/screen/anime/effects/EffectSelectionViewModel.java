package ixvelio.app.remove.screen.anime.effects;

import android.content.Context;
import android.os.Bundle;

import api.integrity.ApiService;

import app.analytics.AnalyticsHolder;
import app.billing.BitmapSaver;
import app.billing.ImageFileManager;
import app.context.AppContextProvider;
import app.editor3.BaseViewModel;
import app.lifecycle.AppPrefs;
import app.serialization.SessionSettings;

import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import ko.c2_2;
import ko.p1_2;

import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.data.AnimeEffect;
import ixvelio.app.remove.repository.SubscriptionRepository;

import uj.k0;

/**
 * Each update rereads uiState and rebuilds the whole EffectSelectionUiModel through copy$default.
 */
public final class EffectSelectionViewModel extends BaseViewModel {
    public final ImageFileManager stylePicker;
    public final c2_2 uiState;

    public EffectSelectionViewModel(
            BitmapSaver bitmapSaver,
            SubscriptionRepository subscriptionRepository,
            Context context,
            ApiService apiService,
            ImageFileManager imageFileManager
    ) {
        super(bitmapSaver, subscriptionRepository, context, apiService);
        stylePicker = imageFileManager;
        // Initial state has no categories, nothing selected and every flag false.
        uiState = p1_2.c(new EffectSelectionUiModel(EmptyList.INSTANCE, null, null, false, false, false, false, false, false));
        k0.W(com.facebook.appevents.k_2.x(this), null, 0, new GroupEffectsCoroutine(this, null), 3);
    }

    public final void selectEffect(AnimeEffect animationEffect) {
        Intrinsics.checkNotNullParameter(animationEffect, "effect");
        // A premium effect is blocked when checkAndRunFallback returns false. Mask 383 then sets
        // only showPremium, and the settings, selection and analytics stay untouched.
        if (animationEffect.isPremium() && !AppPrefs.checkAndRunFallback()) {
            c2_2 mutableStateFlow;
            Object currentValue;
            // Repeats until i accepts a value built from the one just read.
            do {
                mutableStateFlow = uiState;
                currentValue = mutableStateFlow.getValue();
            } while (!mutableStateFlow.i(currentValue, EffectSelectionUiModel.copy$default((EffectSelectionUiModel) currentValue, null, null, null, false, false, false, true, false, 383)));
            return;
        }
        ImageFileManager imageFileManager = stylePicker;
        // The existing nResult is carried over, so only the effect in the session settings
        // changes.
        String nResult = imageFileManager.settings.nResult;
        Intrinsics.checkNotNullParameter(nResult, "nResult");
        imageFileManager.settings = new SessionSettings(animationEffect, nResult);
        // Read once before the loop, so retries reuse it. It becomes showImagePicker: no photo
        // picked yet means the picker is shown.
        boolean isPhotoPicked = !((EffectSelectionUiModel) uiState.getValue()).isPhotoPicked;
        c2_2 mutableStateFlow2;
        Object currentValue2;
        // Mask 467 replaces selectedEffect and showImagePicker and resets showRenderType to false.
        do {
            mutableStateFlow2 = uiState;
            currentValue2 = mutableStateFlow2.getValue();
        } while (!mutableStateFlow2.i(currentValue2, EffectSelectionUiModel.copy$default((EffectSelectionUiModel) currentValue2, null, null, animationEffect, isPhotoPicked, false, false, false, false, 467)));

        String styleId = animationEffect.getStyleId();
        // A null style id is logged as an empty string.
        if (styleId == null) styleId = "";
        Bundle bundle = ra.d_2.w(new Pair("style_id", styleId));
        AnalyticsHolder.get().a.zzy(
                "ANIME_STYLE_PICKER_SELECT_STYLE",
                bundle
        );
    }

    public final void markTutorialShown() {
        IxveLioApplication companion = IxveLioApplication.Companion;
        // The flag is stored before the state changes. Mask 255 then only clears showGuideline.
        AppPrefs.putBoolean2(AppContextProvider.getContext(), "SHOWN_ANIME_STYLE_SELECTION_TUTORIAL", true);
        c2_2 mutableStateFlow;
        Object currentValue;
        do {
            mutableStateFlow = uiState;
            currentValue = mutableStateFlow.getValue();
        } while (!mutableStateFlow.i(currentValue, EffectSelectionUiModel.copy$default((EffectSelectionUiModel) currentValue, null, null, null, false, false, false, false, false, 255)));
    }

    public final void selectCategory(Category category) {
        Intrinsics.checkNotNullParameter(category, "category");
        c2_2 mutableStateFlow;
        Object currentValue;
        // Mask 509 replaces only selectedCategory.
        do {
            mutableStateFlow = uiState;
            currentValue = mutableStateFlow.getValue();
        } while (!mutableStateFlow.i(currentValue, EffectSelectionUiModel.copy$default((EffectSelectionUiModel) currentValue, null, category, null, false, false, false, false, false, 509)));
    }
}

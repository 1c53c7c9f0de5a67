/*
 * Immutable snapshot of the AI art screen state, kept in a `MutableStateFlow`. Updates go through
 * `copy`, whose bit mask chooses for each of the fourteen fields whether to keep the old value or
 * take the new argument. `equals` and `hashCode` cover every field, so the flow's compare-and-set
 * and its check for equal values both depend on every field.
 */
package ixvelio.app.remove.screen.aiart;


import kotlin.jvm.internal.Intrinsics;

import app.cutout.CutoutState;

import java.util.ArrayList;
import java.util.List;


import ixvelio.app.remove.data.AnimeEffect;


public final class AiArtUiState {
    /**
     * Never null: `copy` checks it, as it does `results`, `originalImagePath` and `imageId`.
     */
    public final List styleCategories;
    /**
     * May be null, as may the selected style, current result, loading state, `retryAfter` and
     * `availableSaveCount`.
     */
    public final ixvelio.app.remove.screen.anime.effects.Category selectedCategory;
    public final AnimeEffect selectedStyle;
    public final List results;
    public final AnimeMediaResult currentResult;
    public final String originalImagePath;
    public final String imageId;
    public final CutoutState progressLoading;
    public final boolean showRefreshTooltip;
    public final boolean hasError;
    public final Long retryAfter;
    public final Integer availableSaveCount;
    public final boolean isLoadingStyle;
    public final boolean isLoadStyleFailed;

    public AiArtUiState(List styleCategories, ixvelio.app.remove.screen.anime.effects.Category selectedCategory, AnimeEffect selectedStyle, List results, AnimeMediaResult currentResult, String originalImagePath, String imageId, CutoutState progressLoading, boolean showRefreshTooltip, boolean hasError, Long retryAfter, Integer availableSaveCount, boolean isLoadingStyle, boolean isLoadStyleFailed) {
        this.styleCategories = styleCategories;
        this.selectedCategory = selectedCategory;
        this.selectedStyle = selectedStyle;
        this.results = results;
        this.currentResult = currentResult;
        this.originalImagePath = originalImagePath;
        this.imageId = imageId;
        this.progressLoading = progressLoading;
        this.showRefreshTooltip = showRefreshTooltip;
        this.hasError = hasError;
        this.retryAfter = retryAfter;
        this.availableSaveCount = availableSaveCount;
        this.isLoadingStyle = isLoadingStyle;
        this.isLoadStyleFailed = isLoadStyleFailed;
    }

    // Each set bit of mask keeps the matching value of state.
    public static AiArtUiState copy(AiArtUiState state, ArrayList styleCategories, ixvelio.app.remove.screen.anime.effects.Category selectedCategory, AnimeEffect selectedStyle, List results, AnimeMediaResult currentResult, String originalImagePath, String imageId, CutoutState progressLoading, boolean showRefreshTooltip, boolean hasError, Long retryAfter, Integer availableSaveCount, boolean isLoadingStyle, boolean isLoadStyleFailed, int mask) {
        // Mask bits by field: 1 styleCategories, 2 selectedCategory, 4 selectedStyle, 8 results,
        // 16 currentResult, 32 originalImagePath, 64 imageId, 128 progressLoading, 256
        // showRefreshTooltip, 512 hasError, 1024 retryAfter, 2048 availableSaveCount, 4096
        // isLoadingStyle, 8192 isLoadStyleFailed. For example, mask 14335 is 16383 minus 2048, so
        // only `availableSaveCount` comes from its argument.
        List newStyleCategories = (mask & 1) != 0 ? state.styleCategories : styleCategories;
        ixvelio.app.remove.screen.anime.effects.Category newSelectedCategory = (mask & 2) != 0 ? state.selectedCategory : selectedCategory;
        AnimeEffect newSelectedStyle = (mask & 4) != 0 ? state.selectedStyle : selectedStyle;
        List newResults = (mask & 8) != 0 ? state.results : results;
        AnimeMediaResult newCurrentResult = (mask & 16) != 0 ? state.currentResult : currentResult;
        String newOriginalImagePath = (mask & 32) != 0 ? state.originalImagePath : originalImagePath;
        String newImageId = (mask & 64) != 0 ? state.imageId : imageId;
        CutoutState newProgressLoading = (mask & 128) != 0 ? state.progressLoading : progressLoading;
        boolean newShowRefreshTooltip = (mask & 256) != 0 ? state.showRefreshTooltip : showRefreshTooltip;
        boolean newHasError = (mask & 512) != 0 ? state.hasError : hasError;
        Long newRetryAfter = (mask & 1024) != 0 ? state.retryAfter : retryAfter;
        Integer newAvailableSaveCount = (mask & 2048) != 0 ? state.availableSaveCount : availableSaveCount;
        boolean newIsLoadingStyle = (mask & 4096) != 0 ? state.isLoadingStyle : isLoadingStyle;
        boolean newIsLoadStyleFailed = (mask & 8192) != 0 ? state.isLoadStyleFailed : isLoadStyleFailed;
        // Throws at once if `state` is null.
        state.getClass();
        // The checks run on the resolved values, so a null argument is fine when its mask bit
        // keeps the state's own value. A null that is actually used throws.
        Intrinsics.checkNotNullParameter(newStyleCategories, "styleCategories");
        Intrinsics.checkNotNullParameter(newResults, "results");
        Intrinsics.checkNotNullParameter(newOriginalImagePath, "originalImagePath");
        Intrinsics.checkNotNullParameter(newImageId, "imageId");
        return new AiArtUiState(newStyleCategories, newSelectedCategory, newSelectedStyle, newResults, newCurrentResult, newOriginalImagePath, newImageId, newProgressLoading, newShowRefreshTooltip, newHasError, newRetryAfter, newAvailableSaveCount, newIsLoadingStyle, newIsLoadStyleFailed);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AiArtUiState)) {
            return false;
        }
        AiArtUiState aiArtUiState = (AiArtUiState) obj;
        // `areEqual` compares nullable fields safely, treating two nulls as equal; booleans use
        // ==.
        return Intrinsics.areEqual(this.styleCategories, aiArtUiState.styleCategories) && Intrinsics.areEqual(this.selectedCategory, aiArtUiState.selectedCategory) && Intrinsics.areEqual(this.selectedStyle, aiArtUiState.selectedStyle) && Intrinsics.areEqual(this.results, aiArtUiState.results) && Intrinsics.areEqual(this.currentResult, aiArtUiState.currentResult) && Intrinsics.areEqual(this.originalImagePath, aiArtUiState.originalImagePath) && Intrinsics.areEqual(this.imageId, aiArtUiState.imageId) && Intrinsics.areEqual(this.progressLoading, aiArtUiState.progressLoading) && this.showRefreshTooltip == aiArtUiState.showRefreshTooltip && this.hasError == aiArtUiState.hasError && Intrinsics.areEqual(this.retryAfter, aiArtUiState.retryAfter) && Intrinsics.areEqual(this.availableSaveCount, aiArtUiState.availableSaveCount) && this.isLoadingStyle == aiArtUiState.isLoadingStyle && this.isLoadStyleFailed == aiArtUiState.isLoadStyleFailed;
    }

    public final int hashCode() {
        // Usual fold with factor 31. Each null field adds 0, and the four non-null fields are
        // hashed directly.
        int hashCode = this.styleCategories.hashCode() * 31;
        ixvelio.app.remove.screen.anime.effects.Category category = this.selectedCategory;
        int hashCode2 = (hashCode + (category == null ? 0 : category.hashCode())) * 31;
        AnimeEffect animeEffect = this.selectedStyle;
        int resultsHash = (this.results.hashCode() + (hashCode2 + (animeEffect == null ? 0 : animeEffect.hashCode())) * 31) * 31;
        AnimeMediaResult animeMediaResult = this.currentResult;
        int pathHash = (this.originalImagePath.hashCode() + (resultsHash + (animeMediaResult == null ? 0 : animeMediaResult.hashCode())) * 31) * 31;
        int imageIdHash = (this.imageId.hashCode() + pathHash) * 31;
        CutoutState loading = this.progressLoading;
        int hashCode3 = (imageIdHash + (loading == null ? 0 : loading.hashCode())) * 31;
        // `Boolean.hashCode` gives distinct values for true and false, so each flag changes the
        // result.
        int tooltipHash = (Boolean.hashCode(this.showRefreshTooltip) + hashCode3) * 31;
        int errorHash = (Boolean.hashCode(this.hasError) + tooltipHash) * 31;
        Long retry = this.retryAfter;
        int hashCode4 = (errorHash + (retry == null ? 0 : retry.hashCode())) * 31;
        Integer num = this.availableSaveCount;
        int hashCode5 = (hashCode4 + (num != null ? num.hashCode() : 0)) * 31;
        int loadingStyleHash = (Boolean.hashCode(this.isLoadingStyle) + hashCode5) * 31;
        return Boolean.hashCode(this.isLoadStyleFailed) + loadingStyleHash;
    }

    public final String toString() {
        return "AiArtUiState(styleCategories=" + this.styleCategories + ", selectedCategory=" + this.selectedCategory + ", selectedStyle=" + this.selectedStyle + ", results=" + this.results + ", currentResult=" + this.currentResult + ", originalImagePath=" + this.originalImagePath + ", imageId=" + this.imageId + ", progressLoading=" + this.progressLoading + ", showRefreshTooltip=" + this.showRefreshTooltip + ", hasError=" + this.hasError + ", retryAfter=" + this.retryAfter + ", availableSaveCount=" + this.availableSaveCount + ", isLoadingStyle=" + this.isLoadingStyle + ", isLoadStyleFailed=" + this.isLoadStyleFailed + ")";
    }
}

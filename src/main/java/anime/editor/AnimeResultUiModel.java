/*
 * Holds the whole state of the anime result screen as one immutable value: the result list and the
 * shown result, the image path and id, the loading state, the saved-popup flags, the selected tab,
 * the tooltip and error flags, a retry time and the remaining save count. Writers keep it in a
 * MutableStateFlow. They replace it through copy inside compare-and-set loops, and copy's bit mask
 * keeps every field except the ones being changed. getVideoPath picks which video source the
 * player uses. The alias fields set in the constructor carry the same values under the names other
 * steps read.
 */
package anime.editor;

import java.util.ArrayList;
import java.util.List;

import app.cutout.CutoutState;
import kotlin.jvm.internal.Intrinsics;


public final class AnimeResultUiModel {

    /**
     * Only results, originalImagePath, imageId and the tab are checked; every other argument may
     * be null. isDefaultImageResult is stored in hasError, and each alias field copies its source,
     * so the two can never differ.
     */
    public AnimeResultUiModel(List results, AnimeMediaResult currentResult, String originalImagePath, String imageId, CutoutState progressLoading, boolean showImageSavedMessage, boolean showVideoSavedMessage, ResultMediaType resultMediaType, boolean showRefreshTooltip, boolean isDefaultImageResult, boolean isEffectNotExists, Long nextRetryTime, Integer remainSaveImageCount) {
        Intrinsics.checkNotNullParameter(results, "results");
        Intrinsics.checkNotNullParameter(originalImagePath, "originalImagePath");
        Intrinsics.checkNotNullParameter(imageId, "imageId");
        Intrinsics.checkNotNullParameter(resultMediaType, "animeResultTab");
        this.results = results;
        this.currentResult = currentResult;
        this.originalImagePath = originalImagePath;
        this.imageId = imageId;
        this.progressLoading = progressLoading;
        this.showImageSavedMessage = showImageSavedMessage;
        this.showVideoSavedMessage = showVideoSavedMessage;
        this.animeResultTab = resultMediaType;
        this.showRefreshTooltip = showRefreshTooltip;
        this.hasError = isDefaultImageResult;
        this.isEffectNotExists = isEffectNotExists;
        this.retryAfter = nextRetryTime;
        this.availableSaveCount = remainSaveImageCount;
        this.sourceImagePath = imageId;
        this.imageSaved = showImageSavedMessage;
        this.videoSaved = showVideoSavedMessage;
        this.itemFlag = showRefreshTooltip;
        this.selectedResult = currentResult;
        this.mediaType = resultMediaType;
    }

    // each set bit in mask keeps the matching field of source instead of the argument
    public static AnimeResultUiModel copy(AnimeResultUiModel source, ArrayList results, AnimeMediaResult currentResult, String originalImagePath, String imageId, CutoutState progressLoading, boolean showImageSavedMessage, boolean showVideoSavedMessage, ResultMediaType animeResultTab, boolean showRefreshTooltip, boolean hasError, boolean isEffectNotExists, Long retryAfter, Integer availableSaveCount, int mask) {
        // Bits run 1 results, 2 currentResult, 4 originalImagePath, 8 imageId, 0x10
        // progressLoading, 0x20 and 0x40 the two saved flags, 0x80 tab, 0x100 tooltip, 0x200
        // hasError, 0x400 isEffectNotExists, 0x800 retryAfter and 0x1000 availableSaveCount. All
        // thirteen bits set is 8191. Mask 8189 clears only bit 2, so only currentResult comes from
        // the arguments and every other argument is ignored.
        List newResults = (mask & 1) != 0 ? source.results : results;
        AnimeMediaResult newCurrentResult = (mask & 2) != 0 ? source.currentResult : currentResult;
        String newOriginalImagePath = (mask & 4) != 0 ? source.originalImagePath : originalImagePath;
        String newImageId = (mask & 8) != 0 ? source.imageId : imageId;
        CutoutState newProgressLoading = (mask & 0x10) != 0 ? source.progressLoading : progressLoading;
        boolean newShowImageSavedMessage = (mask & 0x20) != 0 ? source.showImageSavedMessage : showImageSavedMessage;
        boolean newShowVideoSavedMessage = (mask & 0x40) != 0 ? source.showVideoSavedMessage : showVideoSavedMessage;
        ResultMediaType newAnimeResultTab = (mask & 0x80) != 0 ? source.animeResultTab : animeResultTab;
        boolean newShowRefreshTooltip = (mask & 0x100) != 0 ? source.showRefreshTooltip : showRefreshTooltip;
        boolean newHasError = (mask & 0x200) != 0 ? source.hasError : hasError;
        boolean newIsEffectNotExists = (mask & 0x400) != 0 ? source.isEffectNotExists : isEffectNotExists;
        Long newRetryAfter = (mask & 0x800) != 0 ? source.retryAfter : retryAfter;
        Integer newAvailableSaveCount = (mask & 0x1000) != 0 ? source.availableSaveCount : availableSaveCount;
        // The checks run on the chosen values, so a null argument only throws when its bit is
        // clear; with the bit set, the source's checked value is used.
        Intrinsics.checkNotNullParameter(newResults, "results");
        Intrinsics.checkNotNullParameter(newOriginalImagePath, "originalImagePath");
        Intrinsics.checkNotNullParameter(newImageId, "imageId");
        Intrinsics.checkNotNullParameter(newAnimeResultTab, "animeResultTab");
        return new AnimeResultUiModel(newResults, newCurrentResult, newOriginalImagePath, newImageId, newProgressLoading, newShowImageSavedMessage, newShowVideoSavedMessage, newAnimeResultTab, newShowRefreshTooltip, newHasError, newIsEffectNotExists, newRetryAfter, newAvailableSaveCount);
    }

    // prefers the gallery copy, then the internal copy, then the remote url
    public final String getVideoPath() {
        AnimeMediaResult currentResult = this.currentResult;
        if (currentResult != null) {
            String videoGalleryPath = currentResult.videoGalleryPath;
            // An empty string counts as missing, so the next source is tried. For example, gallery
            // path "" and internal path "/v.mp4" return "/v.mp4".
            if (videoGalleryPath == null || !(videoGalleryPath.length() > 0)) {
                videoGalleryPath = null;
            }
            if (videoGalleryPath != null) {
                return videoGalleryPath;
            }
            String videoInternalStoragePath = currentResult.videoInternalStoragePath;
            if (videoInternalStoragePath == null || !(videoInternalStoragePath.length() > 0)) {
                videoInternalStoragePath = null;
            }
            if (videoInternalStoragePath != null) {
                return videoInternalStoragePath;
            }
            String videoUrl = currentResult.videoUrl;
            // Never returns null: a missing url, or a missing current result below, gives "",
            // which callers test by length.
            return videoUrl == null ? "" : videoUrl;
        }
            return "";
    }

    /**
     * Entries are AnimeMediaResult values; the step listeners find the shown one in this list with
     * indexOf.
     */
    public final List results;
    public final AnimeMediaResult currentResult;
    public final String originalImagePath;
    public final String imageId;
    /**
     * Null while nothing is loading; the video view treats any non-null value as loading and keeps
     * the still image visible.
     */
    public final CutoutState progressLoading;
    public final boolean showImageSavedMessage;
    public final boolean showVideoSavedMessage;
    public final ResultMediaType animeResultTab;
    public final boolean showRefreshTooltip;
    public final boolean hasError;
    public final boolean isEffectNotExists;
    public final Long retryAfter;
    /**
     * Nullable; SaveCountUpdater replaces this value when a new count arrives.
     */
    public final Integer availableSaveCount;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnimeResultUiModel)) {
            return false;
        }
        AnimeResultUiModel animeResultUiModel = (AnimeResultUiModel) obj;
        List otherResults = animeResultUiModel.results;
        List ownResults = this.results;
        if (!Intrinsics.areEqual(ownResults, otherResults)) {
            return false;
        }
        // Delegates to AnimeMediaResult.equals, which compares the result's six primary fields.
        if (!Intrinsics.areEqual(this.currentResult, animeResultUiModel.currentResult)) {
            return false;
        }
        String ownOriginalPath = this.originalImagePath;
        String otherOriginalPath = animeResultUiModel.originalImagePath;
        if (!Intrinsics.areEqual(ownOriginalPath, otherOriginalPath)) {
            return false;
        }
        String ownImageId = this.imageId;
        String otherImageId = animeResultUiModel.imageId;
        if (!Intrinsics.areEqual(ownImageId, otherImageId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.progressLoading, animeResultUiModel.progressLoading)) {
            return false;
        }
        if (this.showImageSavedMessage != animeResultUiModel.showImageSavedMessage) {
            return false;
        }
        if (this.showVideoSavedMessage != animeResultUiModel.showVideoSavedMessage) {
            return false;
        }
        // The tab is compared by identity, not with equals.
        if (this.animeResultTab != animeResultUiModel.animeResultTab) {
            return false;
        }
        if (this.showRefreshTooltip != animeResultUiModel.showRefreshTooltip) {
            return false;
        }
        if (this.hasError != animeResultUiModel.hasError) {
            return false;
        }
        if (this.isEffectNotExists != animeResultUiModel.isEffectNotExists) {
            return false;
        }
        if (!Intrinsics.areEqual(this.retryAfter, animeResultUiModel.retryAfter)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.availableSaveCount, animeResultUiModel.availableSaveCount)) {
            return false;
        }
        return  true;
    }

    @Override
    public final int hashCode() {
        // Uses the same multiply-by-31 fold over the thirteen fields in declaration order.
        // Nullable fields count as 0 when null, and Boolean.hashCode gives 1231 for true and 1237
        // for false. Only the four fields the constructor checks are called directly.
        int hashCode = this.results.hashCode() * 31;
        AnimeMediaResult animeMediaResult = this.currentResult;
        int hash = (hashCode + (animeMediaResult == null ? 0 : animeMediaResult.hashCode())) * 31;
        hash = (this.originalImagePath.hashCode() + hash) * 31;
        hash = (this.imageId.hashCode() + hash) * 31;
        CutoutState progress = this.progressLoading;
        hash = (hash + (progress == null ? 0 : progress.hashCode())) * 31;
        hash = (Boolean.hashCode(this.showImageSavedMessage) + hash) * 31;
        hash = (Boolean.hashCode(this.showVideoSavedMessage) + hash) * 31;
        hash = (this.animeResultTab.hashCode() + hash) * 31;
        hash = (Boolean.hashCode(this.showRefreshTooltip) + hash) * 31;
        hash = (Boolean.hashCode(this.hasError) + hash) * 31;
        hash = (Boolean.hashCode(this.isEffectNotExists) + hash) * 31;
        Long retry = this.retryAfter;
        int hashCode3 = (hash + (retry == null ? 0 : retry.hashCode())) * 31;
        Integer saveCount = this.availableSaveCount;
        return hashCode3 + (saveCount != null ? saveCount.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Prints, for example, AnimeResultUiModel(results=[...], currentResult=null, ...,
        // availableSaveCount=3), with the fields in declaration order.
        StringBuilder builder = new StringBuilder("AnimeResultUiModel(results=");
        builder.append(this.results);
        builder.append(", currentResult=");
        builder.append(this.currentResult);
        builder.append(", originalImagePath=");
        builder.append(this.originalImagePath);
        builder.append(", imageId=");
        builder.append(this.imageId);
        builder.append(", progressLoading=");
        builder.append(this.progressLoading);
        builder.append(", showImageSavedMessage=");
        builder.append(this.showImageSavedMessage);
        builder.append(", showVideoSavedMessage=");
        builder.append(this.showVideoSavedMessage);
        builder.append(", animeResultTab=");
        builder.append(this.animeResultTab);
        builder.append(", showRefreshTooltip=");
        builder.append(this.showRefreshTooltip);
        builder.append(", hasError=");
        builder.append(this.hasError);
        builder.append(", isEffectNotExists=");
        builder.append(this.isEffectNotExists);
        builder.append(", retryAfter=");
        builder.append(this.retryAfter);
        builder.append(", availableSaveCount=");
        builder.append(this.availableSaveCount);
        builder.append(")");
        return builder.toString();
    }

    // The same fields under the names the view model's steps read them by.
    /** The server's id of the picture (imageId). */
    public final String sourceImagePath;
    /** The picture was saved and the saved popup is due (showImageSavedMessage). */
    public final boolean imageSaved;
    /** The video was saved and its popup is due (showVideoSavedMessage). */
    public final boolean videoSaved;
    /** The refresh tooltip is due (showRefreshTooltip). */
    public final boolean itemFlag;
    /** The shown result (currentResult). */
    public final AnimeMediaResult selectedResult;
    /** The shown tab (animeResultTab). */
    public final ResultMediaType mediaType;

    /** Same as {@link #copy}: each set bit of mask keeps the field of source. */
    public static AnimeResultUiModel copy$default(AnimeResultUiModel source, ArrayList results, AnimeMediaResult currentResult, String originalImagePath, String imageId, CutoutState progressLoading, boolean showImageSavedMessage, boolean showVideoSavedMessage, ResultMediaType animeResultTab, boolean showRefreshTooltip, boolean hasError, boolean isEffectNotExists, Long retryAfter, Integer availableSaveCount, int mask) {
        return copy(source, results, currentResult, originalImagePath, imageId, progressLoading, showImageSavedMessage, showVideoSavedMessage, animeResultTab, showRefreshTooltip, hasError, isEffectNotExists, retryAfter, availableSaveCount, mask);
    }
}

/*
 * Immutable record of one styled picture. The constructor takes the image path and the output id;
 * the gallery uri starts as null and the three video fields as empty strings. equals, hashCode and
 * toString cover all six fields, so AiArtViewModel's indexOf lookups treat two results with the
 * same values as the same result.
 */
package ixvelio.app.remove.screen.aiart;

import android.net.Uri;
import kotlin.jvm.internal.Intrinsics;


public final class AnimeMediaResult {

    public final String animeImagePath;

    public final Uri animeImageGalleryUri;

    public final String outputImageId;

    public final String videoUrl;

    public final String videoGalleryPath;

    /**
     * deleteOutputFiles skips this path while it is empty, which is the value the constructor
     * gives it.
     */
    public final String videoInternalStoragePath;

    public AnimeMediaResult(String animeImagePath, String outputImageId) {
        this.animeImagePath = animeImagePath;
        this.animeImageGalleryUri = null;
        this.outputImageId = outputImageId;
        this.videoUrl = "";
        this.videoGalleryPath = "";
        this.videoInternalStoragePath = "";
    }

    // 1. equals()
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;

        // The pattern binds other only when obj is an AnimeMediaResult, so null and other types
        // return false.
        if (!(obj instanceof AnimeMediaResult other)) return false;

        if (!Intrinsics.areEqual(this.animeImagePath, other.animeImagePath)) return false;
        if (!Intrinsics.areEqual(this.animeImageGalleryUri, other.animeImageGalleryUri)) return false;
        if (!Intrinsics.areEqual(this.outputImageId, other.outputImageId)) return false;
        if (!Intrinsics.areEqual(this.videoUrl, other.videoUrl)) return false;
        if (!Intrinsics.areEqual(this.videoGalleryPath, other.videoGalleryPath)) return false;
        if (!Intrinsics.areEqual(this.videoInternalStoragePath, other.videoInternalStoragePath)) return false;

        return true;
    }

    // 2. hashCode()
    @Override
    public final int hashCode() {
        // Folds the six field hashes in field order with multiplier 31, so that values equal under
        // equals hash alike. A null gallery uri adds 0.
        int result = animeImagePath.hashCode() * 31;
        Uri uri = animeImageGalleryUri;
        result = (result + (uri == null ? 0 : uri.hashCode())) * 31;
        result = (result + outputImageId.hashCode()) * 31;
        result = (result + videoUrl.hashCode()) * 31;
        result = (result + videoGalleryPath.hashCode()) * 31;
        return videoInternalStoragePath.hashCode() + result;
    }

    // 3. toString()
    @Override
    public final String toString() {
        // Appends the fields in declaration order; a null uri prints as "null".
        StringBuilder sb = new StringBuilder("AnimeMediaResult(animeImagePath=");
        sb.append(animeImagePath);
        sb.append(", animeImageGalleryUri=");
        sb.append(animeImageGalleryUri);
        sb.append(", outputImageId=");
        sb.append(outputImageId);
        sb.append(", videoUrl=");
        sb.append(videoUrl);
        sb.append(", videoGalleryPath=");
        sb.append(videoGalleryPath);
        sb.append(", videoInternalStoragePath=");
        sb.append(videoInternalStoragePath);
        sb.append(")");
        return sb.toString();
    }
}

/*
 * Holds one anime result as an immutable value: the picture's local path and gallery uri, its
 * output id, and the video's url, gallery path and internal path. The constructor also copies
 * outputImageId and videoPath into animeImageUrl and savedVideoUri, so those second names always
 * equal their primary fields. copy builds a changed instance by a bit mask that picks, field by
 * field, between the source and the arguments. equals, hashCode and toString cover only the six
 * primary fields.
 */
package anime.editor;

import android.net.Uri;
import kotlin.jvm.internal.Intrinsics;


public final class AnimeMediaResult {

    /**
     * No argument is checked here, so nulls pass straight into the fields, unlike in copy.
     */
    public AnimeMediaResult(String animeImagePath, Uri animeImageGalleryUri, String outputImageId, String videoUrl, String videoPath,String videoInternalPath) {
        this.animeImagePath = animeImagePath;
        this.animeImageGalleryUri = animeImageGalleryUri;
        this.outputImageId = outputImageId;
        this.videoUrl = videoUrl;
        this.videoGalleryPath = videoPath;
        this.videoInternalStoragePath = videoInternalPath;
        this.animeImageUrl = outputImageId;
        this.savedVideoUri = videoPath;
    }


    public final String animeImagePath;
    public final Uri animeImageGalleryUri;
    public final String outputImageId;
    public final String videoUrl;
    public final String videoGalleryPath;
    public final String videoInternalStoragePath;

    // each set bit in mask keeps the matching field of source instead of the argument
    public static AnimeMediaResult copy(AnimeMediaResult source, Uri galleryUri, String videoUrl, String videoGalleryPath, String videoInternalPath, int mask) {
        // There is no argument for the image path or the output id, so with bit 1 or bit 4 clear
        // they come out null and the checks below throw; callers must set both bits.
        String animeImagePath = null;
        // The bits are 1 image path, 2 gallery uri, 4 output id, 8 video url, 16 gallery path and
        // 32 internal path. For example, mask 5 (1 + 4) keeps the source's image path and id and
        // takes the uri and the three video values from the arguments.
        String newAnimeImagePath = (mask & 1) != 0 ? source.animeImagePath : animeImagePath;
        Uri newGalleryUri = (mask & 2) != 0 ? source.animeImageGalleryUri : galleryUri;
        String newOutputImageId = (mask & 4) != 0 ? source.outputImageId : null;
        String newVideoUrl = (mask & 8) != 0 ? source.videoUrl : videoUrl;
        String newVideoGalleryPath = (mask & 16) != 0 ? source.videoGalleryPath : videoGalleryPath;
        String newVideoInternalPath = (mask & 32) != 0 ? source.videoInternalStoragePath : videoInternalPath;
        // The gallery uri is the only field these checks skip, so it is the one field a copy may
        // leave null.
        Intrinsics.checkNotNullParameter(newAnimeImagePath, "animeImagePath");
        Intrinsics.checkNotNullParameter(newOutputImageId, "outputImageId");
        Intrinsics.checkNotNullParameter(newVideoUrl, "videoUrl");
        Intrinsics.checkNotNullParameter(newVideoGalleryPath, "videoGalleryPath");
        Intrinsics.checkNotNullParameter(newVideoInternalPath, "videoInternalStoragePath");
        return new AnimeMediaResult(newAnimeImagePath, newGalleryUri, newOutputImageId, newVideoUrl, newVideoGalleryPath, newVideoInternalPath);
    }

    @Override
    public final boolean equals(Object obj) {
        // The same object is equal at once; otherwise the six primary fields are compared
        // null-safely in declaration order, stopping at the first difference.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnimeMediaResult)) {
            return false;
        }
        AnimeMediaResult animeMediaResult = (AnimeMediaResult) obj;
        String otherImagePath = animeMediaResult.animeImagePath;
        String imagePath = this.animeImagePath;
        if (!Intrinsics.areEqual(imagePath, otherImagePath)) {
            return false;
        }
        Uri uri = this.animeImageGalleryUri;
        Uri otherUri = animeMediaResult.animeImageGalleryUri;
        if (!Intrinsics.areEqual(uri, otherUri)) {
            return false;
        }
        String outputId = this.outputImageId;
        String otherOutputId = animeMediaResult.outputImageId;
        if (!Intrinsics.areEqual(outputId, otherOutputId)) {
            return false;
        }
        String url = this.videoUrl;
        String otherUrl = animeMediaResult.videoUrl;
        if (!Intrinsics.areEqual(url, otherUrl)) {
            return false;
        }
        String galleryPath = this.videoGalleryPath;
        String otherGalleryPath = animeMediaResult.videoGalleryPath;
        if (!Intrinsics.areEqual(galleryPath, otherGalleryPath)) {
            return false;
        }
        String internalPath = this.videoInternalStoragePath;
        String otherInternalPath = animeMediaResult.videoInternalStoragePath;
        if (!Intrinsics.areEqual(internalPath, otherInternalPath)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the six fields in declaration order as ((path*31 + uriHash)*31 + idHash)*31 and so
        // on, with a null uri counting as 0. The five strings are called directly, so this needs
        // them non-null, which copy ensures but the constructor does not.
        int hash = this.animeImagePath.hashCode() * 31;
        Uri uri = this.animeImageGalleryUri;
        return this.videoInternalStoragePath.hashCode() + (this.videoGalleryPath.hashCode() + (this.videoUrl.hashCode() + (this.outputImageId.hashCode() + (hash + (uri == null ? 0 : uri.hashCode())) * 31) * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        // Prints, for example, AnimeMediaResult(animeImagePath=a.png, animeImageGalleryUri=null,
        // ..., videoInternalStoragePath=), with a null field written as null.
        StringBuilder builder = new StringBuilder("AnimeMediaResult(animeImagePath=");
        builder.append(this.animeImagePath);
        builder.append(", animeImageGalleryUri=");
        builder.append(this.animeImageGalleryUri);
        builder.append(", outputImageId=");
        builder.append(this.outputImageId);
        builder.append(", videoUrl=");
        builder.append(this.videoUrl);
        builder.append(", videoGalleryPath=");
        builder.append(this.videoGalleryPath);
        builder.append(", videoInternalStoragePath=");
        return builder.append(this.videoInternalStoragePath).append(")").toString();
    }

    /** The server's id of the anime picture, which the video is made from (outputImageId). */
    public final String animeImageUrl;
    /** Where the video was saved in the gallery; empty until then (videoGalleryPath). */
    public final String savedVideoUri;

    /** Same as {@link #copy}: each set bit of mask keeps the field of source. */
    public static AnimeMediaResult copy$default(AnimeMediaResult source, Uri galleryUri, String videoUrl, String videoGalleryPath, String videoInternalPath, int mask) {
        return copy(source, galleryUri, videoUrl, videoGalleryPath, videoInternalPath, mask);
    }
}

/*
 * Holds the application Context plus two column projections for video queries; the video bucket
 * loader reads BUCKET_PROJECTION and the context.
 */
package app.billing;

import android.app.Application;
import android.content.Context;
import android.provider.MediaStore;

public final class VideoMediaStore {

    /**
     * Per-video columns: id, display name, date taken, bucket display name and MIME type.
     */
    public static final String[] PROJECTION = new String[]{
            MediaStore.Video.VideoColumns._ID,
            MediaStore.Video.VideoColumns.DISPLAY_NAME,
            MediaStore.Video.VideoColumns.DATE_TAKEN,
            MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME,
            MediaStore.Video.VideoColumns.MIME_TYPE
    };

    /**
     * Id, bucket id and bucket display name, the columns the bucket query reads.
     */
    public static final String[] BUCKET_PROJECTION = new String[]{
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.BUCKET_ID,
            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME
    };
    public final Context context;

    /**
     * Stores the Application as the context, so the stored context is not tied to any screen.
     */
    public VideoMediaStore(Application application) {
        this.context = application;
    }

}

/*
 * Holds the application Context and two column projections for image queries; the bucket loader
 * reads BUCKET_PROJECTION and the context from here.
 */
package app.billing;

import android.app.Application;
import android.content.Context;
import android.provider.MediaStore;

public final class ImageMediaStore {

    /**
     * Per-image columns: id, display name, date taken, bucket display name and MIME type.
     */
    public static final String[] PROJECTION = new String[]{
            MediaStore.Images.ImageColumns._ID,
            MediaStore.Images.ImageColumns.DISPLAY_NAME,
            MediaStore.Images.ImageColumns.DATE_TAKEN,
            MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
            MediaStore.Images.ImageColumns.MIME_TYPE
    };

    /**
     * Id, bucket id and bucket display name, the columns the bucket query selects.
     */
    public static final String[] BUCKET_PROJECTION = new String[]{
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.BUCKET_ID,
            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME
    };
    public final Context context;

    /**
     * Keeps the Application itself as the context, so the stored context is not tied to any
     * screen.
     */
    public ImageMediaStore(Application application) {
        this.context = application;
    }
}

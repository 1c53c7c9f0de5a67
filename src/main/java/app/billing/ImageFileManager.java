/*
 * Holds the application context, an ApiService, an ImageSaver that SaveImageToGallery uses for
 * copying, and session settings built at construction from null and "1". It also offers a static
 * file delete.
 */
package app.billing;

import android.app.Application;
import android.content.Context;

import java.io.File;

import api.integrity.ApiService;
import app.media.ImageSaver;
import app.serialization.SessionSettings;
import kotlin.ResultKt;

public final class ImageFileManager {
    public final Context context;
    public final ImageSaver tempStore;
    public final ApiService repository;
    public SessionSettings session;

    public ImageFileManager(Application application, ApiService apiService, ImageSaver imageSaver) {
        this.context = application;
        this.repository = apiService;
        this.tempStore = imageSaver;
        this.session = new SessionSettings(null, "1");
    }

    /** Deletes the file at path; a missing file is left as is and a failure is not reported. */
    public static final void deleteFile(String path) {
        access$deleteFile(path);
    }

    public static final void access$deleteFile(String path) {
        try {
            // If path is null, new File throws NullPointerException, which lands in this catch.
            // The failure value built from it is discarded.
            new File(path).delete();
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }
}

/*
 * Bundles the application context, an ApiService and a BitmapSaver in one object.
 * ComposeMaskedImage reads the context from it to load images and the BitmapSaver to save results.
 */
package app.billing;

import android.app.Application;
import android.content.Context;

import api.integrity.ApiService;

public final class ImageProcessingDeps {
    public final Context context;
    public final ApiService repository;
    public final BitmapSaver processor;

    public ImageProcessingDeps(Application application, ApiService apiService, BitmapSaver bitmapUtils) {
        this.context = application;
        this.repository = apiService;
        this.processor = bitmapUtils;
    }
}

package app.editor;

import android.content.Context;

import android.net.Uri;

import java.util.LinkedHashSet;

import api.integrity.ApiService;

import app.billing.BitmapSaver;

import app.core2.ColorUtils;

import app.editor3.EditorScreenViewModel;

import app.melvovan.TemplateImageCache;

import cache.MemoryCache;

import kotlin.coroutines.Continuation;

import ko.c2_2;

import ko.p1_2;

import ixvelio.app.remove.repository.SubscriptionRepository;

import uj.q1_2;

/**
 * uiState starts as UnInitializedState and saveImageState starts with no result and no popup.
 */
public final class RemoveBackgroundViewModel extends EditorScreenViewModel {
    public String templateId;
    public final TemplateImageCache processor;
    public final c2_2 saveImageState;
    public final MemoryCache cache;
    public final LinkedHashSet seenTemplates;
    public final c2_2 uiState;

    public RemoveBackgroundViewModel(
            TemplateImageCache templateImageCache,
            BitmapSaver saveImage,
            SubscriptionRepository subscriptionRepository,
            Context context,
            ApiService apiService
    ) {
        super(saveImage, subscriptionRepository, context, apiService);
        processor = templateImageCache;
        saveImageState = p1_2.c(new SaveGalleryUiModel(null, false));
        cache = new MemoryCache();
        seenTemplates = new LinkedHashSet<>();
        uiState = p1_2.c(UnInitializedState.INSTANCE);
        // Runs in the constructor, so each new view model checks the network once.
        uj.k0.W(com.facebook.appevents.k_2.x(this), null, 0, new SubscriptionCheckLambda(this, null), 3);
    }

    @Override
    public final String getScreenTitle() {
        return "remove_background";
    }

    /**
     * Returns the uri unchanged unless its path is a template path.
     */
    public final Comparable resolveUri(Uri uri, Continuation continuation2) {
        String path = uri.getPath();
        if (path == null || !ColorUtils.isTemplatePath(path)) {
            return uri;
        }
        String templateId = this.templateId;
        // templateId must be set before a template URI is resolved; otherwise q1_2.t0 is called
        // and a NullPointerException is thrown.
        if (templateId != null) {
            return processor.ensureCachedUri(uri, templateId, continuation2);
        }
        q1_2.t0("templateId");
        throw null;
    }
}

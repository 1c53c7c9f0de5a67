package ixvelio.app.remove.screen.skywizard;

import android.graphics.drawable.Drawable;

/**
 * Load target for the editor image. c reports loading started. b sets the drawable, then reports
 * the result and loading ended. g reports loading ended with no drawable.
 */
public final class SkyWizardImageCallback implements n8.g_2 {
    public final SkyWizardEditorView editorView;
    public final ql.k_2 onLoading;
    public final ql.k_2 onResult;

    public SkyWizardImageCallback(SkyWizardEditorView skyWizardEditorView, ImageLoadListener function1, ImageLoadListener function12) {
        this.editorView = skyWizardEditorView;
        this.onLoading = function1;
        this.onResult = function12;
    }

    @Override
    public final void b(Drawable drawable) {
        ((SkyWizardImageView) this.editorView.binding.imageView).setImageDrawable(drawable);
        // The result is reported before loading is cleared.
        this.onResult.invoke(drawable);
        this.onLoading.invoke(Boolean.FALSE);
    }

    @Override
    public final void c(Drawable drawable) {
        this.onLoading.invoke(Boolean.TRUE);
    }

    @Override
    public final void g(Drawable drawable) {
        this.onLoading.invoke(Boolean.FALSE);
    }

    @Override
    public final Drawable k() {
        return ((SkyWizardImageView) this.editorView.binding.imageView).getDrawable();
    }
}

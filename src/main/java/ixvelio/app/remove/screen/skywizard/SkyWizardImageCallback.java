/*
 * Coil target that shows a loaded image in the editor's image view and reports the loaded drawable
 * and the loading state through two callbacks its creator supplies.
 */
package ixvelio.app.remove.screen.skywizard;

import android.graphics.drawable.Drawable;

/**
 * Load target for the editor image. onStart reports loading started. onSuccess sets the drawable,
 * then reports the result and loading ended. onError reports loading ended with no drawable.
 */
public final class SkyWizardImageCallback implements coil.transition.TransitionTarget {
    public final SkyWizardEditorView editorView;
    public final kotlin.jvm.functions.Function1 onLoading;
    public final kotlin.jvm.functions.Function1 onResult;

    public SkyWizardImageCallback(SkyWizardEditorView skyWizardEditorView, kotlin.jvm.functions.Function1 function1, kotlin.jvm.functions.Function1 function12) {
        this.editorView = skyWizardEditorView;
        this.onLoading = function1;
        this.onResult = function12;
    }

    @Override
    public final void onSuccess(Drawable drawable) {
        ((SkyWizardImageView) this.editorView.binding.imageView).setImageDrawable(drawable);
        this.onResult.invoke(drawable);
        this.onLoading.invoke(Boolean.FALSE);
    }

    @Override
    public final void onStart(Drawable drawable) {
        this.onLoading.invoke(Boolean.TRUE);
    }

    @Override
    public final void onError(Drawable drawable) {
        // A failed load leaves whatever drawable the view already showed.
        this.onLoading.invoke(Boolean.FALSE);
    }

    @Override
    public final android.view.View getView() {
        // getView and getDrawable use the same image view that onSuccess writes to.
        return this.editorView.binding.imageView;
    }

    @Override
    public final Drawable getDrawable() {
        return ((SkyWizardImageView) this.editorView.binding.imageView).getDrawable();
    }
}

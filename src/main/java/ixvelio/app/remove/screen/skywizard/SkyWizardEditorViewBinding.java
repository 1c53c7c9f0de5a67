package ixvelio.app.remove.screen.skywizard;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixvelio.app.remove.R;

/**
 * The two layers of SkyWizardEditorView (layout sky_wizard_editor_view, merged into the view): the
 * tinted photo below and the masked sky above.
 */
public final class SkyWizardEditorViewBinding implements ViewBinding {
    public final FrameLayout root;
    public final SkyWizardFilterAverageColorImageView averageColorView;
    public final SkyWizardImageView imageView;

    private SkyWizardEditorViewBinding(FrameLayout root, SkyWizardFilterAverageColorImageView averageColorView, SkyWizardImageView imageView) {
        this.root = root;
        this.averageColorView = averageColorView;
        this.imageView = imageView;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /** Binds the layers inflated into root; a missing one is reported by its resource name. */
    public static SkyWizardEditorViewBinding bind(FrameLayout root) {
        int missingId = R.id.average_color_view;
        SkyWizardFilterAverageColorImageView averageColorView = ViewBindings.findChildViewById(root, missingId);
        if (averageColorView != null) {
            missingId = R.id.image_view;
            SkyWizardImageView imageView = ViewBindings.findChildViewById(root, missingId);
            if (imageView != null) {
                return new SkyWizardEditorViewBinding(root, averageColorView, imageView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}

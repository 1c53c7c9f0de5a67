/*
 * Routes an Epoxy click to one of three static handlers on GalleryImagePickerController, chosen by
 * the variant fixed at construction, casting the model and holder to the types that handler
 * expects.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery;

import android.view.View;

import app.ui.epoxy.CameraHolder;
import app.ui.epoxy.CameraModel;
import app.ui.epoxy.EmptyImageHolder;
import app.ui.epoxy.EmptyImageModel;
import app.ui.epoxy.SnapImageHolder;
import app.ui.epoxy.SnapImageModel;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

public final class GalleryImageClickListener implements OnModelClickListener {
    public final int variant;
    public final GalleryImagePickerController viewModel;

    public GalleryImageClickListener(GalleryImagePickerController galleryImagePickerController, int i) {
        this.variant = i;
        this.viewModel = galleryImagePickerController;
    }

    @Override // com.airbnb.epoxy.OnModelClickListener
    public final void onClick(EpoxyModel epoxyModel, Object obj, View view, int i) {
        int i2 = this.variant;
        GalleryImagePickerController galleryImagePickerController = this.viewModel;
        // Variant 0 handles empty-image cells, 1 the camera cell and any other value picture
        // cells; the variant must match the model the listener is attached to, or the cast throws
        // ClassCastException.
        switch (i2) {
            case 0:
                GalleryImagePickerController.onEmptyClick(galleryImagePickerController, (EmptyImageModel) epoxyModel, (EmptyImageHolder) obj, view, i);
                return;
            case 1:
                GalleryImagePickerController.onCameraClick(galleryImagePickerController, (CameraModel) epoxyModel, (CameraHolder) obj, view, i);
                return;
            default:
                GalleryImagePickerController.onImageClick(galleryImagePickerController, (SnapImageModel) epoxyModel, (SnapImageHolder) obj, view, i);
                return;
        }
    }
}

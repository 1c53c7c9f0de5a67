/*
 * Routes Epoxy model clicks in the video picker to one of three static handlers on
 * VideoPickerController, chosen by the kind fixed at construction. The model and holder are cast
 * to the types each handler expects, so an instance must be attached only to models of the
 * matching type.
 */
package ixvelio.app.remove.screen.video.picker;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

import app.epoxy.models.AddPhotoViewHolder;
import app.epoxy.models.CameraEpoxyModel;
import app.epoxy.models.CameraHolder;
import app.epoxy.models.EmptyImageEpoxyModel;
import app.epoxy.models.SnapVideoEpoxyModel;
import app.epoxy.models.SnapVideoHolder;

public final class ModelClickDispatcher implements OnModelClickListener {

    public final VideoPickerController controller;
    public final int kind;

    public ModelClickDispatcher(VideoPickerController videoPickerController, int i) {
        this.kind = i;
        this.controller = videoPickerController;
    }


    @Override // com.airbnb.epoxy.OnModelClickListener
    public final void onClick(EpoxyModel epoxyModel, Object obj, View view, int i) {
        switch (this.kind) {
            case 0:
                // Kind 0 handles gallery video cells.
                VideoPickerController.onGalleryImageClicked(
                        this.controller,
                        (SnapVideoEpoxyModel) epoxyModel,
                        (SnapVideoHolder) obj,
                        view,
                        i
                );
                return;
            case 1:
                // Kind 1 handles the empty placeholder cell.
                VideoPickerController.onEmptyImageClicked(
                        this.controller,
                        (EmptyImageEpoxyModel) epoxyModel,
                        (AddPhotoViewHolder) obj,
                        view,
                        i
                );
                return;
            // Every other kind, not only 2, goes to the camera card handler.
            default:
                // A model or holder of any other type fails here with ClassCastException before
                // the handler runs.
                VideoPickerController.onCameraCardClicked(
                        this.controller,
                        (CameraEpoxyModel) epoxyModel,
                        (CameraHolder) obj,
                        view,
                        i
                );
                return;
        }
    }
}

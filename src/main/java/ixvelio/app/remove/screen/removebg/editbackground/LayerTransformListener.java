/*
 * Passes the end of a gesture on a SnapLayerImageView to the edit state by launching
 * ApplyTransformAction in the fragment's lifecycle scope.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import androidx.lifecycle.LifecycleOwnerKt;
import ixvelio.app.remove.customview.layer.SnapLayerImageView;

import transform.TransformListener;

public final class LayerTransformListener implements TransformListener {

    public final EditBackgroundFragment fragment;
    public final SnapLayerImageView layerView;

    public LayerTransformListener(EditBackgroundFragment editBackgroundFragment, SnapLayerImageView snapLayerImageView) {
        this.fragment = editBackgroundFragment;
        this.layerView = snapLayerImageView;
    }

    /** Keeps the subject's new placement in the edit state (ApplyTransformAction). */
    @Override
    public void onTransformEnd(SnapLayerImageView layer) {
        // launchWhenStarted holds the update until the fragment is at least STARTED; the layer
        // argument is ignored in favour of the stored layerView.
        LifecycleOwnerKt.getLifecycleScope(fragment).launchWhenStarted(new ApplyTransformAction(fragment, layerView, null));
    }
}

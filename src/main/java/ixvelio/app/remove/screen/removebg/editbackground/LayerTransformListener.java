package ixvelio.app.remove.screen.removebg.editbackground;

import ixvelio.app.remove.customview.layer.SnapLayerImageView;

import transform.TransformListener;

/**
 * Holds the fragment and layer view that transform events are handled against.
 */
public final class LayerTransformListener implements TransformListener {

    public final EditBackgroundFragment fragment;
    public final SnapLayerImageView layerView;

    public LayerTransformListener(EditBackgroundFragment editBackgroundFragment, SnapLayerImageView snapLayerImageView) {
        this.fragment = editBackgroundFragment;
        this.layerView = snapLayerImageView;
    }
}

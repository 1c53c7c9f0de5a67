/*
 * Epoxy click listener for face result items that forwards each click to FacesController. The type
 * fixed at construction picks which handler runs.
 */
package app.editor2;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

import app.holder.AdditionalFaceModel;
import app.holder.ResultItemHolder;
import ixvelio.app.remove.screen.enhance.FacesController;

public final class FaceItemClickListener implements OnModelClickListener {

    public final int type;

    public final FacesController controller;

    public FaceItemClickListener(FacesController facesController, int type) {
        this.type = type;
        this.controller = facesController;
    }

    @Override
    public final void onClick(EpoxyModel model, Object parentView, View view, int position) {
        int type = this.type;
        FacesController facesController = this.controller;
        // The casts require the clicked model to be an AdditionalFaceModel and the bound holder to
        // be a ResultItemHolder; any other type throws ClassCastException.
        AdditionalFaceModel additionalFaceModel = (AdditionalFaceModel) model;
        ResultItemHolder resultItemHolder = (ResultItemHolder) parentView;
        // Type 0 routes to onRemoveClick, and any other value, not only 1, routes to
        // onResultClick.
        switch (type) {
            case 0:
                FacesController.onRemoveClick(facesController, additionalFaceModel, resultItemHolder, view, position);
                return;
            default:
                FacesController.onResultClick(facesController, additionalFaceModel, resultItemHolder, view, position);
                return;
        }
    }
}

/*
 * Sends Epoxy clicks from the filter menu to one of two static handlers on
 * FilterMenuEpoxyController. One class serves both kinds of row, and the kind passed to the
 * constructor picks the handler.
 */
package ixvelio.app.remove.screen.photoeditor.filter;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

public final class FilterMenuClickListener implements OnModelClickListener {
    public final int kind;
    public final FilterItem observer;
    public final FilterMenuEpoxyController controller;

    public FilterMenuClickListener(FilterMenuEpoxyController filterMenuEpoxyController, FilterItem filterItem, int i) {
        this.kind = i;
        this.controller = filterMenuEpoxyController;
        this.observer = filterItem;
    }

    @Override // com.airbnb.epoxy.OnModelClickListener
    public final void onClick(EpoxyModel model, Object obj, View view, int i) {
        // Kind 0 is the "none" row, and its model and view are cast to the none types. Any other
        // kind is taken as a normal filter row, so a wrong kind here gives a ClassCastException.
        switch (this.kind) {
            case 0:
                FilterMenuEpoxyController.onNoneClick(this.controller, this.observer, (NoneFilterItemViewModel) model, (NoneFilterItemView) obj, view, i);
                return;
            default:
                FilterMenuEpoxyController.onFilterClick(this.controller, this.observer, (FilterItemViewModel) model, (FilterItemView) obj, view, i);
                return;
        }
    }
}

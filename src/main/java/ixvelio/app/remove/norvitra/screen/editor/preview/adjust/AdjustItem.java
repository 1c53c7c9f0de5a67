package ixvelio.app.remove.norvitra.screen.editor.preview.adjust;

import filter.FilterHolder;

/**
 * An entry of the passport preview's adjust menu: the filter that draws it.
 */
public abstract class AdjustItem {
    public final FilterHolder filterHolder;

    protected AdjustItem(FilterHolder filterHolder) {
        this.filterHolder = filterHolder;
    }
}

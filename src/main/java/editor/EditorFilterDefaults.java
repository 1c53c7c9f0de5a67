package editor;

import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.photoeditor.filter.FilterItem;
import ixvelio.app.remove.screen.photoeditor.filter.FilterTab;

/**
 * Shared filter defaults, built once when the class loads.
 */
public abstract class EditorFilterDefaults {
    public static final FilterItem defaultNoFilter;
    public static final FilterTab defaultRecentFilter;

    static {
        bl.s_2 filterHolder = new bl.s_2();
        defaultNoFilter = new FilterItem("None", filterHolder, R.string.editor_tool_filter_no_filter, R.drawable.ic_adjustment_none, 0.0f, 112);
        // Declared after defaultNoFilter because the Recent Used tab starts holding only that
        // item.
        defaultRecentFilter = new FilterTab(R.string.editor_tool_filter_tab_recent_used, ie.b_2.F(defaultNoFilter), "Recent Used");
    }
}

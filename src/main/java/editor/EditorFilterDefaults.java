/*
 * Builds, once when the class loads, a shared "None" filter item backed by a plain GPUImageFilter,
 * and a "Recent Used" tab whose list starts with just that item.
 */
package editor;

import ixvelio.app.remove.R;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import kotlin.collections.CollectionsKt;
import ixvelio.app.remove.screen.photoeditor.filter.FilterItem;
import ixvelio.app.remove.screen.photoeditor.filter.FilterTab;

public abstract class EditorFilterDefaults {
    public static final FilterItem defaultNoFilter;
    public static final FilterTab defaultRecentFilter;

    static {
        GPUImageFilter filterHolder = new GPUImageFilter();
        defaultNoFilter = new FilterItem("None", filterHolder, R.string.editor_tool_filter_no_filter, R.drawable.ic_adjustment_none, 0.0f, 112);
        // The tab's list is built from defaultNoFilter, so that field must be assigned first in
        // this block.
        defaultRecentFilter = new FilterTab(R.string.editor_tool_filter_tab_recent_used, CollectionsKt.listOf(defaultNoFilter), "Recent Used");
    }
}

package filterutils

import editor.EditorFilterDefaults
import ixvelio.app.remove.screen.photoeditor.filter.FilterItem
import ixvelio.app.remove.screen.photoeditor.filter.FilterTab

/** Whether this is the "no filter" entry, the one that leaves the photo unchanged. */
fun FilterItem.isNoneFilter(): Boolean = id == EditorFilterDefaults.defaultNoFilter.id

/** Whether this is the tab of recently used filters; no tab (null) is not. */
fun FilterTab?.isRecentTab(): Boolean = this != null && id == EditorFilterDefaults.defaultRecentFilter.id

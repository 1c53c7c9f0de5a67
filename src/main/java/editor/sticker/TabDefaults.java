/*
 * Holds one shared Recent Used text tab that starts with an empty, immutable sticker list.
 */
package editor.sticker;

import kotlin.collections.EmptyList;

import ixvelio.app.remove.R;

public abstract class TabDefaults {

    public static final TextTab recentUsedTab = new TextTab(
            R.string.editor_tool_text_tab_recent_used,
            EmptyList.INSTANCE,
            "Recent Used"
    );
}

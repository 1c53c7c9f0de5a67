package editor

import androidx.annotation.StringRes
import ixvelio.app.remove.R

/** The tabs under the editor preview: all tools, portrait tools, filters and layer templates. */
enum class EditorTab(@StringRes @JvmField val titleRes: Int) {
    TOOLS(R.string.editor_preview_tab_tools),
    PORTRAIT(R.string.editor_preview_tab_portrait),
    FILTER(R.string.editor_preview_tab_Filters),
    LAYER(R.string.editor_preview_tab_templates),
}

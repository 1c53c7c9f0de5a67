/*
 * Supplies two toolbar composables: kind 0 shows the remover settings label, and any other kind
 * shows the outlined back arrow.
 */
package app.editor.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ixvelio.app.remove.R

class ToolbarContentLambda(private val kind: Int) {

    @Composable
    fun render() {
        when (kind) {
            // The icon has a null content description, so accessibility services skip it.
            0 -> Text(stringResource(R.string.setting_label_remover))
            else -> Icon(Icons.Outlined.ArrowBack, contentDescription = null)
        }
    }

    /**
     * Both shared instances are created once, so callers reuse them instead of allocating per
     * composition.
     */
    companion object {
        @JvmField val labelInstance = ToolbarContentLambda(0)
        @JvmField val iconInstance = ToolbarContentLambda(1)
    }
}

package app.editor.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.core2.ColorUtils
import app.ui.theme.SegmentedControlStyles
import ixvelio.app.remove.screen.photoeditor.filter.PhotoEditorLambda
import ixvelio.app.remove.screen.setting.editor.EditorSettingActivity

class SettingScreenLambda(private val activity: EditorSettingActivity, private val kind: Int) {

    @Composable
    fun render() {
        // Kind 0 draws the action button; any other kind wraps a kind-0 instance in a segmented
        // control, so nesting stops there.
        when (kind) {
            // remember keeps one PhotoEditorLambda across recompositions until the activity
            // changes.
            0 -> ColorUtils.ActionButton(remember(activity) { PhotoEditorLambda(activity, 10) })
            else -> SegmentedControlStyles.SegmentedControl(true) { SettingScreenLambda(activity, 0).render() }
        }
    }
}

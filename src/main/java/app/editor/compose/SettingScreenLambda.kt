package app.editor.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.core2.ColorUtils
import androidx.compose.material3.MaterialTheme
import ixvelio.app.remove.screen.setting.editor.EditorSettingActivity

class SettingScreenLambda(private val activity: EditorSettingActivity, private val kind: Int) {

    @Composable
    fun render() {
        // Kind 0 draws the back button; any other kind wraps a kind-0 instance in the Material
        // theme, so nesting stops there.
        when (kind) {
            // remember keeps one back action across recompositions until the activity changes.
            0 -> ColorUtils.ActionButton(remember(activity) { { activity.onBackPressedDispatcher.onBackPressed() } })
            else -> MaterialTheme { SettingScreenLambda(activity, 0).render() }
        }
    }
}

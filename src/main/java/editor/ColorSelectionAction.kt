package editor

import androidx.core.view.isVisible
import ixvelio.app.remove.screen.photoeditor.EditorActivity
import ixvelio.app.remove.screen.photoeditor.navigation.EditorTool

/**
 * A deferred step of the photo editor. Kind 0 switches the tool menu to [arg] (an EditorTool):
 * the menu content, the crop bar and the photo's tool mode; the editor runs it at once or when the
 * menu height animation ends.
 */
class ColorSelectionAction(
    private val kind: Int,
    private val target: Any?,
    private val arg: Any?,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val activity = target as EditorActivity
                val tool = arg as EditorTool
                activity.toolMenuView.setTool(tool)
                activity.binding.cropNavigation.isVisible = tool == EditorTool.CROP
                activity.mainView.setTool(tool)
                activity.onToolMenuShown(tool)
            }
            else -> throw IllegalArgumentException("ColorSelectionAction kind $kind is not an editor step")
        }
    }
}

package callback

import app.editor3.BaseToolActivity
import ixvelio.app.remove.data.SaveImageResult

/**
 * The tool buttons of the "image saved" popup: the saved image (without watermark) opens in the
 * tool the user tapped. kind names the screen that showed the popup.
 */
class SavedImageCallback(
    private val activity: BaseToolActivity,
    private val kind: Int,
) : (Any?, Any?) -> Unit {
    override fun invoke(result: Any?, tool: Any?) {
        val saved = result as SaveImageResult? ?: return
        val toolName = tool as String? ?: return
        // The navigateTo methods act only while a pick from this screen is pending.
        activity.pickerPending = true
        activity.openToolWithUri(saved.nonWatermarkUri, toolName)
    }
}

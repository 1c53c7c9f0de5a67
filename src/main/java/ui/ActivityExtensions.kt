package ui

import app.editor3.BaseToolActivity
import ixvelio.app.remove.data.SaveImageResult

/** Static helpers of tool screens; they forward to [BaseToolActivity]. */
object ActivityExtensions {

    /** Shows the default loading dialog once the screen is started; see [BaseToolActivity.showDefaultLoading]. */
    @JvmStatic
    fun showLoading(activity: BaseToolActivity) = BaseToolActivity.showDefaultLoading(activity)

    /**
     * Shows the "image saved" popup; [defaults] is the default-argument mask of
     * [BaseToolActivity.showSavedImageDialog].
     */
    @JvmStatic
    fun showSaveResult(
        activity: BaseToolActivity,
        result: SaveImageResult?,
        onToolAction: Function2<*, *, *>?,
        onAddNewAction: Function0<*>?,
        defaults: Int,
    ) = BaseToolActivity.showSavedImageDialog(activity, result, onToolAction, onAddNewAction, defaults)
}

package extensions

import app.editor3.BaseToolActivity
import ixvelio.app.remove.data.SaveImageResult

/** Shows the generic server-error dialog of a tool screen; see [BaseToolActivity.showApiErrorDialog]. */
fun BaseToolActivity.showErrorDialog() = showApiErrorDialog()

/**
 * Shows the "image saved" popup for [result] with the screen's default actions (open a tool, add
 * a new photo, go home); see [BaseToolActivity.showSavedImageDialog].
 */
fun BaseToolActivity.openSaveResult(result: SaveImageResult?) =
    BaseToolActivity.showSavedImageDialog(this, result, null, null, SAVED_DIALOG_DEFAULTS)

/** Default-argument mask of [BaseToolActivity.showSavedImageDialog]: tool, add-new and home actions. */
internal const val SAVED_DIALOG_DEFAULTS = 8 or 16 or 32

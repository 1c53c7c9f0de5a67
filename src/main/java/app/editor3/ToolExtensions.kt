package app.editor3

import ixvelio.app.remove.data.SaveImageResult

/** True when the tool named by service has no saves left today (see BaseViewModel.isLimitReached). */
fun BaseViewModel.isLimitReached(service: String): Boolean = BaseViewModel.isLimitReached(this, service)

/** Shows the saved-image popup for result with the default tool, new-image and go-home actions. */
fun BaseToolActivity.showSaveResult(result: SaveImageResult?) {
    BaseToolActivity.showSavedImageDialog(this, result, null, null, 8 or 16 or 32)
}

/**
 * Asks for confirmation with an empty title, the default cancel and OK labels: action runs on
 * confirm, onCancel (when given) on cancel.
 */
fun BaseToolActivity.showConfirmDialogWithDefaults(
    title: String = "",
    message: String,
    okText: String? = null,
    action: () -> Unit,
    onCancel: (() -> Unit)? = null
) {
    val mask = (if (title.isEmpty()) 1 else 0) or 4 or (if (okText == null) 8 else 0) or (if (onCancel == null) 0x20 else 0)
    BaseToolActivity.showConfirmDialogWithDefaults(this, title, message, okText, action, onCancel, mask)
}


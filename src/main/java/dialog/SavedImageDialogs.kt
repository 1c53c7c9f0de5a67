package dialog

import app.editor3.BaseToolActivity
import ixvelio.app.remove.data.SaveImageResult

/**
 * Shows the "image saved" popup for [uri] on [activity]. [listener] handles the popup's tool
 * buttons (it gets the result and the chosen tool); adding a new photo and going home keep the
 * screen's defaults. See [BaseToolActivity.showSavedImageDialog].
 */
fun showSavedImageDialog(activity: BaseToolActivity, uri: SaveImageResult?, listener: Function2<*, *, *>) =
    BaseToolActivity.showSavedImageDialog(activity, uri, listener, null, 16 or 32)

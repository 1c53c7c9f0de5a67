/*
 * Applies results that come back to the layer editor, both from launched activities and from
 * fragment result requests, to the LayerEditorActivity. The kind given at construction picks the
 * branch. For activity results, 0 runs a stored premium action, 1 takes a background-removed image
 * and any other kind applies a resize. For fragment results, 3 handles a picked item for a new or
 * replaced layer, and any other kind replaces the background. The activity fields replacingLayerId
 * and pendingProAction are shared state: the first decides between replacing and adding, and the
 * second is set here before openPremium and run by the kind 0 branch.
 */
package app.editor

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import app.core2.ColorUtils
import app.data.CoroutineScopeProvider
import app.lifecycle.AppPrefs
import history.ResizeHistoryItem
import kotlinx.coroutines.launch
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape
import ixvelio.app.remove.melvovan.data.editor.stock.StockPhotoItem
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.common.LayerItemFactory
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.remove.melvovan.screen.editor.resize.ResizeActivity
import ixvelio.app.remove.melvovan.screen.removebg.DetectAndRemoveBackgroundActivity
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData
import androidx.lifecycle.lifecycleScope

class EditorResultHandler(val activity: LayerEditorActivity, val kind: Int) : ActivityResultCallback<ActivityResult>, FragmentResultListener {

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> {
                // Runs the action that waited for the launched screen to return RESULT_OK.
                if (result.resultCode == Activity.RESULT_OK) {
                    // pendingProAction is cleared after it runs, so a later RESULT_OK does not
                    // repeat it; any other result code leaves it stored.
                    activity.pendingProAction?.invoke()
                    activity.pendingProAction = null
                }
            }
            1 -> {
                // A missing result intent or "data" extra ends the branch with no change.
                val intent = result.data ?: return
                val removedImageData = intent.getParcelableExtra<RemovedImageData>("data") ?: return
                val replacingLayerId = activity.replacingLayerId
                // When a layer is marked for replacement, only an EditorMenuImageItem is swapped.
                // From the rebuilt item, only the uri, the title and the imageWidth, imageHeight
                // and aspectWidth of its transformInfo are taken, so the old layer's other
                // transform fields and its layerId stay.
                if (replacingLayerId != null) {
                    val activeItem = activity.getLayerItem(replacingLayerId)
                    val editorMenuImageItem = activeItem as? EditorMenuImageItem
                    if (editorMenuImageItem != null) {
                        val data = LayerItemFactory.conceptOf(removedImageData, activity.aspectRatio)
                        val resizedMenuItem = LayerItemFactory.fromConcept(data, activity.aspectRatio, editorMenuImageItem.layerId)
                        if (resizedMenuItem != null) {
                            val transformInfo = editorMenuImageItem.transformInfo
                            val imageWidth = resizedMenuItem.transformInfo.imageWidth
                            val imageHeight = resizedMenuItem.transformInfo.imageHeight
                            val imageSizeInfo = transformInfo.copy(
                                imageWidth = imageWidth,
                                aspectWidth = resizedMenuItem.transformInfo.aspectWidth,
                                imageHeight = imageHeight
                            )
                            val copy = editorMenuImageItem.copy(
                                uri = resizedMenuItem.uri,
                                title = resizedMenuItem.title,
                                transformInfo = imageSizeInfo,
                                isGraphic = false,
                                wasReplaced = true
                            )
                            activity.replaceLayer(editorMenuImageItem, copy, true)
                        }
                    }
                } else {
                    // With no layer to replace, the removed image becomes a new layer through
                    // createImageItem; a null item adds nothing.
                    val data2 = LayerItemFactory.conceptOf(removedImageData, activity.aspectRatio)
                    val scaleResizeItem = activity.createImageItem(data2)
                    if (scaleResizeItem != null) {
                        activity.addLayer(scaleResizeItem, true, true)
                    }
                }
            }
            else -> {
                val intent2 = result.data ?: return
                val resizeResult = intent2.getParcelableExtra<ResizeActivity.ResizeResult>("data") ?: return
                // The resize is applied before its ResizeHistoryItem is recorded.
                activity.applyResize(resizeResult)
                activity.addHistory(ResizeHistoryItem(resizeResult))
            }
        }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (kind) {
            3 -> {
                // The menu height animation runs before the extra is read, so it happens even when
                // the bundle has no "data" parcelable.
                val menuLayout = activity.getBinding().menuLayout
                menuLayout.animateHeightTo(menuLayout.targetHeight)
                val parcelable = result.getParcelable<Parcelable>("data") ?: return
                if (parcelable is Uri) {
                    // A Uri is not inserted directly: it is sent through removeBgLauncher to
                    // DetectAndRemoveBackgroundActivity with FROM_EDITOR set.
                    val intent = Intent(activity, DetectAndRemoveBackgroundActivity::class.java).putExtra("FROM_EDITOR", true)
                    intent.data = parcelable
                    activity.removeBgLauncher.launch(intent)
                } else if (parcelable is StockPhotoItem) {
                    val replacingLayerId = activity.replacingLayerId
                    if (replacingLayerId != null) {
                        val activeItem = activity.getLayerItem(replacingLayerId)
                        val imageItem = activeItem as? EditorMenuImageItem
                        if (imageItem != null) {
                            // Stock photos are applied or inserted in coroutines on the activity's
                            // lifecycleScope, so they are cancelled when that scope ends.
                            activity.lifecycleScope.launch { ApplyStockPhotoJob(parcelable, activity, imageItem).run() }
                        }
                    } else {
                        activity.lifecycleScope.launch { InsertStockPhotoJob(parcelable, activity).run() }
                    }
                } else if (parcelable is ImageGraphicShape) {
                    // A shape whose requiredPro is true is inserted at once only when
                    // checkAndRunFallback returns true. Otherwise an ImageShapeAction with kind 0
                    // is stored in pendingProAction and the premium screen opens.
                    if (ColorUtils.isTrue(parcelable.requiredPro) && !AppPrefs.checkAndRunFallback()) {
                        activity.pendingProAction = ImageShapeAction(0, activity, parcelable)
                        activity.openPremium()
                    } else {
                        activity.insertGraphic(parcelable)
                    }
                }
            }
            else -> {
                val menuLayout = activity.getBinding().menuLayout
                menuLayout.animateHeightTo(menuLayout.targetHeight)
                val parcelable = result.getParcelable<Parcelable>("data") ?: return
                // Only a Uri, or a StockPhotoItem with a non-null url, reaches the final
                // replaceBackground. Shapes replace the background in their own branch and return,
                // and any other parcelable type does nothing.
                val uri: Uri
                if (parcelable is Uri) {
                    uri = parcelable
                } else {
                    if (parcelable !is StockPhotoItem) {
                        if (parcelable is ImageGraphicShape) {
                            if (ColorUtils.isTrue(parcelable.requiredPro) && !AppPrefs.checkAndRunFallback()) {
                                activity.pendingProAction = ImageShapeAction(1, activity, parcelable)
                                activity.openPremium()
                                return
                            }
                            // The shape's resize path is asked for activity.aspectRatio's width
                            // and height; a 1080 by 1920 ratio passes 1080 and 1920, and the
                            // returned path is parsed into the Uri.
                            val width = activity.aspectRatio.width
                            val path = parcelable.getResizePath(width, activity.aspectRatio.height)
                            activity.replaceBackground(Uri.parse(path))
                        }
                        return
                    }
                    // A StockPhotoItem with a null url returns without any change.
                    val url = parcelable.url ?: return
                    uri = Uri.parse(url) ?: return
                }
                activity.replaceBackground(uri)
            }
        }
    }
}

/*
 * Builds the horizontal strip of tiles under the enhance screen with Epoxy: one tile for the whole
 * picture when originalImage is set, then one tile per face. The selected tile is tracked by face
 * id, and IMAGE_ID stands for the whole picture. A click checks the locks, updates selectedFaceId,
 * pushes the choice into the activity's view model, rebuilds the models and logs an event. The
 * listener is cast to EnhanceImageActivity, so any other listener type makes the click handlers
 * throw ClassCastException.
 */
package ixvelio.app.remove.screen.enhance

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.airbnb.epoxy.EpoxyController
import app.editor2.EnhanceActivityAction
import enhancement.EnhanceImageListener
import app.editor2.Face
import app.editor2.FaceId
import app.editor2.ImageItem
import java.util.UUID
import app.holder.AdditionalFaceModel
import app.holder.ResultItemHolder
import ixvelio.app.remove.R
import views.hideAfter

class FacesController(private val context: Context) : EpoxyController() {

    companion object {
        // Face id of the entry that shows the original image
        private const val IMAGE_ID = -1000

        /** A face tile's click (FaceItemClickListener type 1). */
        @JvmStatic
        fun onResultClick(controller: FacesController, model: AdditionalFaceModel, holder: ResultItemHolder, view: View?, pos: Int) =
            controller.onFaceClick(model, holder, view, pos)

        /** Leaving the face for the whole picture (FaceItemClickListener type 0). */
        @JvmStatic
        fun onRemoveClick(controller: FacesController, model: AdditionalFaceModel, holder: ResultItemHolder, view: View?, pos: Int) =
            controller.onImageClick(model, holder, view, pos)
    }

    var listener: EnhanceImageListener? = null

    /**
     * Each new value draws a fresh imageId. Epoxy then sees the picture tile as a new item rather
     * than a changed one.
     */
    var originalImage: String? = null
        set(value) {
            field = value
            imageId = UUID.randomUUID().toString()
        }

    var selectedModel: Int = 0

    /**
     * A controller-wide lock. While it is false, no tile can change the selection.
     */
    var selectable: Boolean = true

    var additionalFaces: List<Face> = emptyList()

    var imageId = UUID.randomUUID().toString()

    /**
     * Null means no tile is highlighted, as after clear(). It starts on the whole-picture tile.
     */
    var selectedFaceId: Int? = IMAGE_ID

    override fun buildModels() {
        val model = originalImage

        if (model != null) {
            AdditionalFaceModel().apply {
                id("AdditionalFaceEpoxyModel", imageId)

                // The picture tile loads from bitmapPath with no bitmap, while face tiles do the
                // reverse.
                bitmap(null)
                faceId(IMAGE_ID)
                bitmapPath(model)
                label(context.getString(R.string.editor_enhance_subtitle_image))
                selected(selectedFaceId == IMAGE_ID)
                selectable(true)
                clickListener(::onImageClick)
            }.addTo(this)
        }

        additionalFaces.forEach { face ->
            AdditionalFaceModel().apply {
                id("AdditionalFaceEpoxyModel", face.id.toString())

                faceId(face.id)
                bitmap(face.bitmap)
                bitmapPath(null)
                // Labels are numbered from one, so face id 0 shows 1.
                label(context.getString(R.string.editor_enhance_subtitle_face, face.id + 1))
                selected(selectedFaceId == face.id)
                selectable(face.selectable)
                clickListener(::onFaceClick)
            }.addTo(this)
        }
    }

    private fun onFaceClick(model: AdditionalFaceModel, holder: ResultItemHolder, view: View?, pos: Int) {
        if (!selectable) return

        // A locked face does not change the selection. It shows the unlock banner, schedules its
        // hiding after 5000 ms with action code 1, logs the click and returns.
        if (!model.selectable) {
            val editorListener = listener

            if (editorListener != null) {
                val activity = editorListener as EnhanceImageActivity

                activity.viewBinding.vUnlockPro.visibility = View.VISIBLE

                activity.viewBinding.vUnlockPro.hideAfter(5_000L, EnhanceActivityAction(activity, 1))
            }

            Firebase.analytics.logEvent("EDITOR_ENHANCE_CLICK_FACE",
                bundleOf(
                    "face_id" to model.faceId,
                    "model" to selectedModel
                ))

            return
        }

        // Tapping the face that is already selected does nothing, not even logging.
        if (selectedFaceId != null && selectedFaceId == model.faceId) return

        selectedFaceId = model.faceId

        // Only a face still in additionalFaces updates the view model. The selection and rebuild
        // below happen either way.
        additionalFaces.find { it.id == model.faceId }?.let {
            val editorListener = listener
            if (editorListener != null) {
                val activity = editorListener as EnhanceImageActivity
                activity.viewBinding.imageSlider.setResetZoom(true)
                activity.viewModel.updateState(FaceId(model.faceId))
            }
        }

        requestModelBuild()

        Firebase.analytics.logEvent("EDITOR_ENHANCE_CLICK_FACE",
            bundleOf(
                "face_id" to model.faceId,
                "model" to selectedModel
            ))
    }

    private fun onImageClick(model: AdditionalFaceModel, holder: ResultItemHolder, view: View?, pos: Int) {
        // Unlike onFaceClick, the already-selected check comes before the selectable lock, but
        // both end in an early return.
        if (selectedFaceId != null && selectedFaceId == IMAGE_ID) return

        if (!selectable) return

        selectedFaceId = IMAGE_ID

        val editorListener = listener
        if (editorListener != null) {
            val activity = editorListener as EnhanceImageActivity
            activity.viewBinding.imageSlider.setResetZoom(true)
            // ImageItem.INSTANCE tells the view model to show the whole picture instead of a
            // single face.
            activity.viewModel.updateState(ImageItem.INSTANCE)
        }

        requestModelBuild()

        Firebase.analytics.logEvent("EDITOR_ENHANCE_CLICK_IMAGE", Bundle())
    }

    /**
     * Both the faces and the highlight are cleared, but originalImage stays, so the picture tile
     * is still built, unselected.
     */
    fun clear() {
        additionalFaces = emptyList()
        selectedFaceId = null
        requestModelBuild()
    }
}

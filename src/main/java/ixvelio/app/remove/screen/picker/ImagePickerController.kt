package ixvelio.app.remove.screen.picker

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.paging.PagingData
import app.billing.AppConfig
import app.lifecycle.AppPrefs
import app.serialization.BucketItem
import app.serialization.MediaItem
import app.ui.epoxy.CameraModel
import app.ui.epoxy.EmptyImageModel
import app.ui.epoxy.HeaderModel
import app.ui.epoxy.LoadingModel
import app.ui.epoxy.SnapImageModel
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.paging3.PagingDataEpoxyController
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import ixvelio.app.remove.R

/**
 * The image grid of the pickers: the suggested sample images (while the user has saved few
 * images), a header with the album's name and size, the camera tile, then the album's images page
 * by page. Taps go to callback.
 */
class ImagePickerController(
    private val service: String,
    private val context: Context,
    private val callback: PickerCallback,
) : PagingDataEpoxyController<MediaItem>() {

    /** The album whose images are shown; null before the albums are loaded. */
    var album: BucketItem? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    /** How many paged images the grid holds (headers and tiles not counted). */
    var imageCount: Int = 0
        private set

    override fun addModels(models: List<EpoxyModel<*>>) {
        imageCount = models.size
        val all = mutableListOf<EpoxyModel<*>>()
        val hideAfterSaved = AppConfig.remoteConfig().hideSuggestionImagesAfterSaved ?: 3
        val samples = if (service.isNotEmpty() && AppPrefs.getSavedImageCount() < hideAfterSaved) {
            AppConfig.sampleConfig().imagePickerSample.orEmpty()
        } else {
            emptyList()
        }
        if (samples.isNotEmpty()) {
            all.add(HeaderModel().apply {
                id("SUGGESTION_IMAGE_ID")
                title = context.getString(R.string.image_picker_section_suggested)
                imageCount = ""
                suffixImageRes = R.drawable.ic_star_24dp
                spanSizeOverride { _, _, _ -> FULL_ROW_SPAN_COUNT }
            })
            samples.forEachIndexed { index, sample ->
                val uri = sample.toUri()
                all.add(SnapImageModel().apply {
                    id("SnapImageModelView", sample)
                    imageUri = uri
                    clickListener = View.OnClickListener {
                        callback.onImageSelected(uri, true)
                        Firebase.analytics.logEvent(
                            "IMAGE_PICKER_PICKER_SUGGESTED_IMAGE",
                            Bundle().apply { putAll(bundleOf("position" to index.toString())) }
                        )
                    }
                })
            }
        }
        all.add(HeaderModel().apply {
            id("SELECTED_ALBUM_IMAGE_ID")
            title = album?.name ?: context.getString(R.string.image_picker_section_all_photos)
            imageCount = album?.count?.toString() ?: ""
            suffixImageRes = -1
            spanSizeOverride { _, _, _ -> FULL_ROW_SPAN_COUNT }
        })
        if (models.isEmpty()) {
            all.add(EmptyImageModel().apply {
                id("EmptyImageEpoxyModel")
                clickListener = View.OnClickListener { callback.onCancelled() }
                spanSizeOverride { _, _, _ -> FULL_ROW_SPAN_COUNT }
            })
        } else {
            all.add(CameraModel().apply {
                id("CameraModelView")
                clickListener = View.OnClickListener { callback.onCancelled() }
            })
        }
        all.addAll(models)
        super.addModels(all)
    }

    override fun buildItemModel(currentPosition: Int, item: MediaItem?): EpoxyModel<*> {
        if (item == null) {
            // A page slot that is not loaded yet.
            return LoadingModel().id("LoadingEpoxyModel", currentPosition.toLong())
        }
        return SnapImageModel().apply {
            id(item.id)
            imageUri = item.uri
            clickListener = View.OnClickListener {
                callback.onImageSelected(item.uri, false)
                Firebase.analytics.logEvent("IMAGE_PICKER_PICKER_GALLERY", Bundle())
            }
        }
    }

    override suspend fun submitData(pagingData: PagingData<MediaItem>) {
        super.submitData(pagingData)
    }

    companion object {
        private const val FULL_ROW_SPAN_COUNT = 3
    }
}

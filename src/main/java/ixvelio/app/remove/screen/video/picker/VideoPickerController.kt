/*
 * Builds the video grid from paged media: a suggested-samples section, an album header, a camera
 * card or empty placeholder, then one tile per loaded video. addModels wraps the paging models on
 * each build, and buildItemModel makes each tile, with a loading cell for items not yet loaded.
 * Every tap is cast to VideoPickerActivity and ends in returnPickedImage or launchCamera, and
 * picks are also logged to analytics.
 */
package ixvelio.app.remove.screen.video.picker

import android.content.Context
import android.os.Bundle
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.paging.PagingData
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.paging3.PagingDataEpoxyController
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.billing.AppConfig
import app.serialization.BucketItem
import app.serialization.MediaItem
import app.epoxy.models.CameraEpoxyModel
import app.epoxy.models.EmptyImageEpoxyModel
import app.epoxy.models.HeaderEpoxyModel
import app.epoxy.models.LoadingEpoxyModel
import app.epoxy.models.SnapVideoEpoxyModel
import app.epoxy.models.SnapVideoHolder
import app.epoxy.models.AddPhotoViewHolder
import app.epoxy.models.CameraHolder
import android.view.View
import app.lifecycle.AppPrefs
import ixvelio.app.remove.R

class VideoPickerController(
    private val service: String,
    private val context: Context,
    private val listener: TextUnit
) : PagingDataEpoxyController<MediaItem>() {

    companion object {
        /**
         * Equals the activity's three-column grid, so a model with this span fills a whole row.
         */
        private const val FULL_ROW_SPAN_COUNT = 3

        /** A gallery video was tapped: it goes back to the picker as a non-sample pick. */
        @JvmStatic
        fun onGalleryImageClicked(
            controller: VideoPickerController,
            model: SnapVideoEpoxyModel,
            holder: SnapVideoHolder,
            view: View,
            position: Int,
        ) {
            (controller.listener as VideoPickerActivity).returnPickedImage(model.imageUri(), false)
            Firebase.analytics.logEvent("VIDEO_PICKER_PICKER_GALLERY", Bundle())
        }

        /** The empty-gallery placeholder was tapped: the camera opens. */
        @JvmStatic
        fun onEmptyImageClicked(
            controller: VideoPickerController,
            model: EmptyImageEpoxyModel,
            holder: AddPhotoViewHolder,
            view: View,
            position: Int,
        ) {
            (controller.listener as VideoPickerActivity).launchCamera()
        }

        /** The camera card was tapped: the camera opens. */
        @JvmStatic
        fun onCameraCardClicked(
            controller: VideoPickerController,
            model: CameraEpoxyModel,
            holder: CameraHolder,
            view: View,
            position: Int,
        ) {
            (controller.listener as VideoPickerActivity).launchCamera()
        }
    }

    /**
     * Read only while models are built; assigning it does not trigger a rebuild.
     */
    var album: BucketItem? = null

    /**
     * The number of paging models in the last build, counted before headers, samples and the
     * camera or empty cell are added.
     */
    var itemCount: Int = 0
        private set

    override fun addModels(models: List<EpoxyModel<*>>) {
        itemCount = models.size
        mutableListOf<EpoxyModel<*>>().apply {
            // Suggestions appear only while the saved count is below the remote threshold, which
            // defaults to 3 when unset. With 2 saves they show; with 3 they are hidden.
            val usedImageCount = when {
                service == "enhance_video" -> AppPrefs.getSavedEnhanceVideoCount()
                else -> AppPrefs.getSavedEnhanceVideoCount()
            }
            val hideAfterSaved = AppConfig.remoteConfig().hideSuggestionImagesAfterSaved ?: 3
            if (usedImageCount < hideAfterSaved) {
                // Samples come from the sample config only for enhance_video. A missing list gives
                // none, and no header is added when there are no samples.
                val suggestionImages = when {
                    service == "enhance_video" -> AppConfig.sampleConfig().videoPickerSample
                        ?.map { it.toUri() } ?: listOf()
                    else -> listOf()
                }
                if (suggestionImages.isNotEmpty()) {
                    add(
                        HeaderEpoxyModel()
                            .id("SUGGESTION_IMAGE_ID")
                            .title(context.getString(R.string.video_picker_section_suggested))
                            .suffixImageRes(R.drawable.ic_star_24dp)
                            .imageCount("")
                            .spanSizeOverride { _, _, _ -> FULL_ROW_SPAN_COUNT }
                    )
                    suggestionImages.forEachIndexed { index, uri ->
                        add(
                            SnapVideoEpoxyModel()
                                .id("SnapImageModelView", uri.toString())
                                .imageUri(uri)
                                .clickListener { model, _, _, _ ->
                                    (listener as VideoPickerActivity).returnPickedImage(model.imageUri(), true)
                                    // Sample picks are returned with the sample flag set and
                                    // logged with their zero-based position as a string.
                                    Firebase.analytics.logEvent(
                                        "VIDEO_PICKER_PICKER_SUGGESTED_IMAGE",
                                        Bundle().apply { putAll(bundleOf("position" to index.toString())) }
                                    )
                                }
                        )
                    }
                }
            }
            // Shows the selected album's name and count. When no album is set, it shows the
            // all-videos title and an empty count.
            add(
                HeaderEpoxyModel()
                    .id("SELECTED_ALBUM_IMAGE_ID")
                    .title(album?.name ?: context.getString(R.string.video_picker_section_all))
                    .suffixImageRes(-1)
                    .imageCount(album?.count?.toString() ?: "")
                    .spanSizeOverride { _, _, _ -> FULL_ROW_SPAN_COUNT }
            )
            // An empty page list gives a full-row placeholder that opens the camera, in place of
            // the camera card. When there are items, only enhance_video gets the camera card.
            if (models.isEmpty()) {
                add(
                    EmptyImageEpoxyModel()
                        .id("EmptyImageEpoxyModel")
                        .spanSizeOverride { _, _, _ ->
                            FULL_ROW_SPAN_COUNT
                        }
                        .clickListener { _, _, _, _ ->
                            (listener as VideoPickerActivity).launchCamera()
                        }
                )
            } else when {
                service == "enhance_video" -> add(
                    CameraEpoxyModel()
                        .id("CameraModelView")
                        .clickListener { _, _, _, _ ->
                            (listener as VideoPickerActivity).launchCamera()
                        }
                )
            }
            // For example, two samples, ten videos and enhance_video give a header, 2 samples, the
            // album header, the camera card and 10 tiles, so 15 models are passed to the base
            // class.
            addAll(models)
            super.addModels(toList())
        }
    }

    override fun buildItemModel(
        currentPosition: Int,
        item: MediaItem?
    ): EpoxyModel<*> {
        return when (item) {
            // Null marks a position that is not loaded yet, shown as a loading cell.
            // currentPosition is unused, and loaded tiles take the media item's id.
            null -> LoadingEpoxyModel().id("LoadingEpoxyModel")
            else -> SnapVideoEpoxyModel().apply {
                imageUri(item.uri)
            }.id(item.id).clickListener { model, _, _, _ ->
                (listener as VideoPickerActivity).returnPickedImage(model.imageUri(), false)
                Firebase.analytics.logEvent("VIDEO_PICKER_PICKER_GALLERY", Bundle())
            }
        }
    }

    override suspend fun submitData(pagingData: PagingData<MediaItem>) {
        super.submitData(pagingData)
    }
}

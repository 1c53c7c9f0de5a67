package ixvelio.app.remove.screen.profilephoto

import android.net.Uri
import app.editor.ui.ColorItemModel
import app.editor.ui.IconCardView
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.WrappedEpoxyModelClickListener
import ixvelio.app.remove.data.SaveImageResult

// The screen's code names some of its types and fields in more than one way; these are the
// other names.

/** A requested photo: colour, size and gravity. */
typealias PassportPhotoEntity = ProfilePhotoInfo

/** The photo being edited and its width / height ratio. */
typealias ProfilePhotoInfoRequest = EditingPhotoInfo

typealias ProfilePhotoAlignment = PhotoGravity

/** Saves (mode 0) or shares a photo once the checks passed. */
typealias ProfilePhotoCallback = ProfilePhotoSaveLambda

/** The event of a failed processing: the screen processes the photo again. */
typealias ProfilePhotoEvent = ProfilePhotoSecondaryStyle

/** The event of a photo the tool can't use: the screen closes. */
typealias ProfilePhotoClose = ProfilePhotoDefaultStyle

/** The photo's width / height, or null when unknown. */
val EditingPhotoInfo.ratio: Float?
    get() = photoRatio

/** The exported photo to open in the next tool, if any. */
val SaveGalleryUiModel.uri: Uri?
    get() = exportedUri

val SaveGalleryUiModel.saveResult: SaveImageResult?
    get() = saveImageResult

/** The request the saved photo was made from. */
val SaveGalleryUiModel.inputExtra: ProfilePhotoInfo?
    get() = photoInfo

fun SaveGalleryUiModel.copy(
    uri: Uri? = exportedUri,
    saveImageResult: SaveImageResult? = this.saveImageResult,
    photoInfo: ProfilePhotoInfo? = this.photoInfo,
    type: SaveType = this.type,
): SaveGalleryUiModel = SaveGalleryUiModel(uri, saveImageResult, photoInfo, type)

// Builder-style setters of the colour swatch model, as the colour list sets them.

internal fun ColorItemModel.itemSelected(selected: Boolean): ColorItemModel = apply { itemSelected = selected }

internal fun ColorItemModel.color(color: String): ColorItemModel = apply {
    this.color = color
    changedFlags.set(0)
}

internal fun ColorItemModel.iconSizeDp(size: Float): ColorItemModel = apply { iconSizeDp = size }

internal fun ColorItemModel.onClick(listener: OnModelClickListener<ColorItemModel, IconCardView>): ColorItemModel = apply {
    onColorClick = WrappedEpoxyModelClickListener(listener)
}

package ixvelio.app.remove.screen.skywizard

import android.graphics.Bitmap
import android.net.Uri
import app.cutout.CutoutState
import ixvelio.app.remove.screen.removebg.editbackground.PhotoGroup

/**
 * The named-argument copy the screen's Kotlin code makes of a [SkyWizardUiModel]. Every field
 * keeps its value unless given; loadingMessage is the progressLoading field and savedUri the
 * exportUri field.
 */
internal fun SkyWizardUiModel.copy(
    editBitmap: Bitmap? = this.editBitmap,
    maskBitmap: Bitmap? = this.maskBitmap,
    backgrounds: List<PhotoGroup>? = this.backgrounds as List<PhotoGroup>?,
    selectedTabIndex: Int = this.selectedTabIndex,
    selectedItemId: String? = this.selectedItemId,
    skyAlpha: Float = this.skyAlpha,
    averageColorAlpha: Float = this.averageColorAlpha,
    averageColor: Int? = this.averageColor,
    loadingMessage: CutoutState? = this.progressLoading,
    hasError: Boolean = this.hasError,
    availableSaveCount: Int? = this.availableSaveCount,
    savedUri: Uri? = this.exportUri,
): SkyWizardUiModel = SkyWizardUiModel(
    editBitmap,
    maskBitmap,
    backgrounds,
    selectedTabIndex,
    selectedItemId,
    skyAlpha,
    averageColorAlpha,
    averageColor,
    loadingMessage,
    hasError,
    availableSaveCount,
    savedUri,
)

/** [SkyWizardViewModel.composeMaskedBitmap] with the names the save step passes. */
internal fun SkyWizardViewModel.composeMaskedBitmap(
    backgroundBitmap: Bitmap,
    maskBitmap: Bitmap,
    maskAlpha: Float,
    width: Int,
    height: Int,
): Bitmap = SkyWizardViewModel.composeMaskedBitmap(this, backgroundBitmap, maskBitmap, maskAlpha, width, height)

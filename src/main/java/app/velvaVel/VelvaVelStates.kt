package app.velvaVel

import android.graphics.Bitmap
import ixvelio.app.remove.network.model.DetectObjectModel

/** The detected objects, each with its mask cut out of the picture. */
@Suppress("UNCHECKED_CAST")
val VelvaVelUiState.objectMasks: List<DetectObjectModel>?
    get() = objects as List<DetectObjectModel>?

/** The named-argument copy of the editor state; objectMasks is the objects field. */
@Suppress("UNCHECKED_CAST")
fun VelvaVelUiState.copy(
    bitmap: Bitmap? = this.bitmap,
    objectMasks: List<DetectObjectModel>? = this.objects as List<DetectObjectModel>?,
    suggestedObjectIds: List<String> = this.suggestedObjectIds as List<String>,
    isScanning: Boolean = this.isScanning,
    isRemoving: Boolean = this.isRemoving,
    navigateToResult: Boolean = this.navigateToResult,
    showTooltip: Boolean = this.showTooltip,
): VelvaVelUiState = VelvaVelUiState(
    bitmap,
    objectMasks,
    suggestedObjectIds,
    isScanning,
    isRemoving,
    navigateToResult,
    showTooltip,
)

/** Navigation to the result of the demo [index]. */
typealias VelvaVelResultDirections = ToResultAction

/** The demo picture the editor shows (1 to 6). */
val VelvaVelEditorFragmentArgs.sampleId: Int
    get() = index

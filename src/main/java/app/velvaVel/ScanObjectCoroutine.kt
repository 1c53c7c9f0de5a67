package app.velvaVel

import android.graphics.Bitmap
import android.graphics.RectF

import app.imaging.BitmapMasks
import app.billing.boxArea
import app.ordering.SuggestionComparator

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext


class ScanObjectCoroutine(
    private val viewModel: VelvaVelEditorViewModel,
    private val objectId: Int
) {
    suspend fun run() {
        // load the image to scan
        val bitmap: Bitmap? = withContext(Dispatchers.IO) { viewModel.repository.loadBitmap(objectId) }

        // update UI to show scan in progress content
        viewModel.uiState.update {
            it.copy(
                isScanning = true,
                bitmap = bitmap
            )
        }

        // keep the scan in progress content visible for a while
        delay(2000L)

        // request the detected objects
        val showScanObjectResult = withContext(Dispatchers.IO) { viewModel.repository.scanObjects(objectId) }
            ?: return viewModel.uiState.update { it.copy(isScanning = false) }

        // If the scan result is null or no bitmap is held, this returns and isScanning is cleared.
        val sourceBitmap = viewModel.uiState.value.bitmap
            ?: return viewModel.uiState.update { it.copy(isScanning = false) }

        val objects = showScanObjectResult.objects
        val suggestObjectIds = showScanObjectResult.suggestObjectIds
        // A null suggestion list is treated as empty.
        val suggestedIds = (suggestObjectIds ?: emptyList()).toSet()
        // Objects are sorted by size, largest first, and then by SuggestionComparator. Because sortedWith is
        // stable, the second order wins and ties keep the first order.
        val result = objects.sortedWith(compareByDescending { boxArea(it.box) }).sortedWith(SuggestionComparator(suggestedIds, 1))
        for (model in result) {
            // box holds left, top, right and bottom. Each object's mask is cropped from the source
            // bitmap to that box.
            val box = RectF(model.box[0], model.box[1], model.box[2], model.box[3])
            model.maskImageBase64 = BitmapMasks.cropToBase64(sourceBitmap, viewModel.context, box).orEmpty()
        }

        // update UI to show scan result content
        viewModel.uiState.update {
            it.copy(
                isScanning = false,
                objectMasks = result,
                suggestedObjectIds = showScanObjectResult.suggestObjectIds ?: emptyList(),
                showTooltip = true
            )
        }
    }
}

package model

import android.graphics.Bitmap
import ixvelio.app.remove.network.model.EraseObjectResponse

/**
 * One erase: the server's answer, its edited image decoded, and the ids of the detected objects the
 * erase removed.
 */
data class EraseResult(
    @JvmField val response: EraseObjectResponse,
    @JvmField val editingBitmap: Bitmap?,
    @JvmField val selectedObjectIds: List<Any>,
)

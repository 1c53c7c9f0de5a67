package app.editor.preview

import android.net.Uri
import ixvelio.app.remove.network.model.LUTItem

/**
 * The filter applied to the editor preview's image: the LUT, its strength (0..100) and the image it
 * was applied to, so that a change of filter or strength starts again from that image.
 */
data class AppliedFilter(
    @JvmField val sourceUri: Uri?,
    @JvmField val lutItem: LUTItem?,
    @JvmField val intensity: Float,
)

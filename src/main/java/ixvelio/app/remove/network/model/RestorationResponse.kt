package ixvelio.app.remove.network.model

import androidx.annotation.Keep
import json.JsonField

/**
 * Both fields are nullable, so callers must handle either being absent.
 */
@Keep
data class RestorationResponse(
    @JsonField("image_id") val imageId: String?,
    @JsonField("output_image") val outputImage: OutputImageResponse?,
)

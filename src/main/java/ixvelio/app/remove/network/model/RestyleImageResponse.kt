package ixvelio.app.remove.network.model

import androidx.annotation.Keep
import json.JsonField

/**
 * Both fields are nullable, so callers must handle either being absent.
 */
@Keep
data class RestyleImageResponse(
    @JsonField("output_image") val outputImage: String?,
    @JsonField("image_id") val imageId: String?,
)

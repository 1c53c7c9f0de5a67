package ixvelio.app.remove.network.model

import androidx.annotation.Keep
import json.JsonField

/**
 * Unlike the other responses here, both fields are non-null strings.
 */
@Keep
data class RetouchResponse(
    @JsonField("image_id") val imageId : String,
    @JsonField("image") val image : String,
)

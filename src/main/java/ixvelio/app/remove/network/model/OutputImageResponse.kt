package ixvelio.app.remove.network.model

import androidx.annotation.Keep
import lh.b_2

/**
 * Both fields are nullable, so a response may lack either value.
 */
@Keep
data class OutputImageResponse(
    @b_2("image") val image: String?,
    @b_2("image_id") val imageId: String?
)

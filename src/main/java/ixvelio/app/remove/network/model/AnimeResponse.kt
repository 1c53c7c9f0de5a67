package ixvelio.app.remove.network.model

import androidx.annotation.Keep

import lh.b_2

/**
 * Both fields are nullable, so check each before use.
 */
@Keep
data class AnimeResponse(
    @b_2("image_id")
    val imageId: String?,
    @b_2("output_image")
    val outputImage: String?
)

package ixvelio.app.remove.network.model

import androidx.annotation.Keep

import lh.b_2

/**
 * The mask key maps to outputImage, which is nullable, so check before use.
 */
@Keep
data class SkyMaskResponse(
    @b_2("mask")
    val outputImage: String?,
)

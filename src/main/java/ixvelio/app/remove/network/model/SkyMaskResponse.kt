/*
 * Wraps the mask key of a reply as outputImage, which may be null.
 */
package ixvelio.app.remove.network.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class SkyMaskResponse(
    @SerializedName("mask")
    val outputImage: String?,
)

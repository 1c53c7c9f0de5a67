/*
 * Holds the free, premium and mask dimension values for the sky wizard, parsed from JSON. The mask
 * value may be null.
 */
package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SkyWizardConfig(
    @field:SerializedName("free_dimension")
    val freeDimension: Int,
    @field:SerializedName("premium_dimension")
    val premiumDimension: Int,
    @field:SerializedName("mask_dimension")
    val maskDimension: Int?
)

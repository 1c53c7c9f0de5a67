package ixvelio.app.remove.data

import androidx.annotation.Keep
import lh.b_2

/**
 * maskDimension may be null, unlike the free and premium dimensions.
 */
@Keep
data class SkyWizardConfig(
    @field:b_2("free_dimension")
    val freeDimension: Int,
    @field:b_2("premium_dimension")
    val premiumDimension: Int,
    @field:b_2("mask_dimension")
    val maskDimension: Int?
)

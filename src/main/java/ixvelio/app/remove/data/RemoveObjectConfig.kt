package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * REMOVE_OBJECT_CONFIG: whether the object remover offers the enhance step, and whether free users
 * are left without it.
 */
@Keep
data class RemoveObjectConfig(
    @SerializedName("enable_enhance")
    val enableEnhance: Boolean? = null,
    @SerializedName("disable_enhance_free_user")
    val disableEnhanceFreeUser: Boolean? = null,
)

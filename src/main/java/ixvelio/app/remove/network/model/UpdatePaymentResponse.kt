/*
 * Reads the update_payment_method key of a reply into updateUrl, which may be null.
 */
package ixvelio.app.remove.network.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class UpdatePaymentResponse(
    @SerializedName("update_payment_method")
    val updateUrl: String?,
)

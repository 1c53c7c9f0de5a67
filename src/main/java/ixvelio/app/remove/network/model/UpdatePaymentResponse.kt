package ixvelio.app.remove.network.model

import androidx.annotation.Keep

import lh.b_2

/**
 * The update_payment_method key maps to updateUrl, which may be null.
 */
@Keep
data class UpdatePaymentResponse(
    @b_2("update_payment_method")
    val updateUrl: String?,
)

/*
 * Holds one home service card's display data. @Parcelize generates the Parcelable code, so a card
 * can travel inside a Bundle or Intent.
 */
package ixvelio.app.remove.screen.home.service.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class HomeServiceUseCaseItem(
    val id: String,
    val title: String,
    val showTitle: Boolean,
    val imageUrl: String,
    val gifUrl: String,
    val showProIcon: Boolean = false,
    val deepLink: String = "",
    val gridCol: String,
    val ratio: String? = null,
) : Parcelable

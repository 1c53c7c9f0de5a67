/*
 * Gson wrapper for the "backgrounds" array, where the list is null if the key is absent. Equality
 * and hashing delegate to the list, so two responses match when they hold equal PhotoBackground
 * items in the same order.
 */
package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BackgroundResponse(
    @SerializedName("backgrounds") val backgrounds: List<PhotoBackground>?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BackgroundResponse) return false
        return this.backgrounds == other.backgrounds
    }

    override fun hashCode(): Int {
        val list = this.backgrounds
        // A null list hashes to 0.
        return list?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "BackgroundResponse(backgrounds=" + this.backgrounds + ")"
    }
}

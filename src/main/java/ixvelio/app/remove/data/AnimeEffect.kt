/*
 * Gson model for one anime effect entry, where SerializedName maps JSON keys to properties, for
 * example "id" to styleId. @Keep stops code shrinking from removing or renaming the class, so
 * Gson's reflective field matching still works. Every field except isPremium is nullable, and a
 * missing "premium" key leaves that primitive false.
 */
package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AnimeEffect(
	@SerializedName("name") val name: String?,
	@SerializedName("id") val styleId: String?,
	@SerializedName("thumbnail_url") val thumbnailUrl: String?,
	@SerializedName("category") val category: String?,
	@SerializedName("premium") val isPremium: Boolean,
	@SerializedName("has_v2") val hasV2: Boolean?
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is AnimeEffect) return false
		return this.name == other.name && this.styleId == other.styleId && this.thumbnailUrl == other.thumbnailUrl && this.category == other.category && this.isPremium == other.isPremium && this.hasV2 == other.hasV2
	}

	override fun hashCode(): Int {
		val name = this.name
		var hasV2Hash = 0
		// Follows the usual 31-multiplier scheme, with each null field contributing 0.
		val nameHash = (name?.hashCode() ?: 0) * 31
		val styleId = this.styleId
		val thumbnailHash = ((nameHash + (styleId?.hashCode() ?: 0)) * 31) + (this.thumbnailUrl?.hashCode() ?: 0)
		val category = this.category
		val premiumHash = ((((thumbnailHash * 31) + (category?.hashCode() ?: 0)) * 31) + this.isPremium.hashCode()) * 31
		val hasV2 = this.hasV2
		if (hasV2 != null) {
			hasV2Hash = hasV2.hashCode()
		}
		return premiumHash + hasV2Hash
	}

	override fun toString(): String {
		val name = this.name
		val styleId = this.styleId
		val thumbnailUrl = this.thumbnailUrl
		val category = this.category
		val isPremium = this.isPremium
		val hasV2 = this.hasV2
		return "AnimeEffect(name=" + name + ", styleId=" + styleId + ", thumbnailUrl=" + thumbnailUrl + ", category=" + category + ", isPremium=" + isPremium + ", hasV2=" + hasV2 + ")"
	}
}

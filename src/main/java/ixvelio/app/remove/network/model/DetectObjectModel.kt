/*
 * Holds one detected object read from JSON plus the mutable isSelected and isRemoved flags;
 * equality and hashing use only accuracy, mask, type, objectName and box.
 */
package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

data class DetectObjectModel(
    @SerializedName("accuracy")
    val accuracy: String? = null,
    @SerializedName("mask_id")
    val maskId: String? = null,
    @SerializedName("mask")
    val mask: String = "",
    @SerializedName("object_type")
    val type: String? = "",
    @SerializedName("object_description")
    val objectName: String? = "",
    @SerializedName("box")
    val box: FloatArray = floatArrayOf(),
    var maskImageBase64: String,
    var isSelected: Boolean = false,
    var isRemoved: Boolean = false
){
    /**
     * Exact, case-sensitive match, so a null or "Person" type gives false.
     */
    fun isPerson(): Boolean = "person" == type

    /**
     * The flags, maskId and maskImageBase64 are ignored, so toggling isSelected keeps objects
     * equal; box is compared by content.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as DetectObjectModel
        if (accuracy != other.accuracy) return false
        if (mask != other.mask) return false
        if (type != other.type) return false
        if (objectName != other.objectName) return false
        if (!box.contentEquals(other.box)) return false
        return true
    }

    /**
     * Uses the same five fields as equals, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = (accuracy?.hashCode() ?: 0)
        result = 31 * result + mask.hashCode()
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (objectName?.hashCode() ?: 0)
        result = 31 * result + box.contentHashCode()
        return result
    }


    /**
     * Empty string when the JSON had no mask_id.
     */
    val requiredMaskId: String
        get() = maskId ?: ""
}

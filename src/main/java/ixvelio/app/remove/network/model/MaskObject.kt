/*
 * Holds a box of ints and a mask string.
 */
package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

data class MaskObject(
    @SerializedName("box") val box: List<Int>,
    @SerializedName("mask") val mask: String
) {
    /**
     * Box [1,2,3,4] with mask "m" gives {"box":[1, 2, 3, 4],"mask":"m"}.
     */
    override fun toString(): String {
        return "{\"box\":${box}" + ",\"mask\":\"${mask}\"}"
    }
}

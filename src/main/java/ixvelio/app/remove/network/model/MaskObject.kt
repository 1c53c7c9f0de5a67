package ixvelio.app.remove.network.model

import lh.b_2

data class MaskObject(
    @b_2("box") val box: List<Int>,
    @b_2("mask") val mask: String
) {
    /**
     * Example: box [1, 2] and mask "m" give {"box":[1, 2],"mask":"m"}.
     */
    override fun toString(): String {
        return "{\"box\":${box}" + ",\"mask\":\"${mask}\"}"
    }
}

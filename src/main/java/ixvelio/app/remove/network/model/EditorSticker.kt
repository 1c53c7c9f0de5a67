/*
 * Gson model of sticker groups, each tab pairing an icon URL with a list of sticker strings.
 */
package ixvelio.app.remove.network.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class EditorSticker(
    @SerializedName("sticker_group") val stickerTab: List<StickerTab> = emptyList()
) {
    data class StickerTab(
        @SerializedName("icon_url") val iconUrl: String,
        @SerializedName("stickers") val stickers: List<String>,
    )

}

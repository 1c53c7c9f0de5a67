package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * HOME_USECASES_CONFIG: the use-case sections of the home screen. Each section has a title (a
 * string resource name, else literal text), a grid layout and its use cases, each opening a deep
 * link.
 */
@Keep
data class HomeService(
    @SerializedName("services")
    val services: List<ServiceItem>? = null,
) {
    @Keep
    data class ServiceItem(
        @SerializedName("id")
        val id: String,
        @SerializedName("title_id_name")
        val titleIdName: String? = null,
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("badge")
        val badge: String? = null,
        /** Columns of the section's grid, as text ("2", "2.5"). */
        @SerializedName("grid_col")
        val gridCol: String? = null,
        /** Width to height of each use-case picture, as "w:h". */
        @SerializedName("ratio")
        val ratio: String? = null,
        @SerializedName("items")
        val items: List<ServiceUseCaseItem>? = null,
    ) {
        @Keep
        data class ServiceUseCaseItem(
            @SerializedName("id")
            val id: String,
            @SerializedName("title_id_name")
            val titleIdName: String? = null,
            @SerializedName("title")
            val title: String? = null,
            @SerializedName("show_title")
            val showTitle: Boolean? = null,
            @SerializedName("image_url")
            val imageUrl: String? = null,
            @SerializedName("gif_url")
            val gifUrl: String? = null,
            @SerializedName("deep_link")
            val deepLink: String? = null,
            @SerializedName("pro_icon")
            val proIcon: Boolean? = null,
        )
    }
}

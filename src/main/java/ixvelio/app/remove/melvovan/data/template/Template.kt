package ixvelio.app.remove.melvovan.data.template

import android.content.Context
import android.graphics.Color
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A layer-editor template: its canvas size, background and layers (concepts), how it is listed
 * (title as a string resource name or literal text, thumbnail urls) and whether it needs premium.
 */
@Keep
data class Template @JvmOverloads constructor(
    @SerializedName("id")
    val id: String = "",
    /** Name of a string resource holding the localized title. */
    @SerializedName("title_id_name")
    val titleIdName: String? = null,
    @SerializedName("title")
    val title: String? = null,
    /** Shared name of templates that only differ in size, e.g. "common_original". */
    @SerializedName("common_template_name")
    val commonTemplateName: String? = null,
    @SerializedName("thumbnail")
    val thumbnail: String? = null,
    @SerializedName("thumbnail_optimize")
    val optimizeThumbnailUrl: String? = null,
    @SerializedName("required_pro")
    val requiredPro: Boolean? = null,
    @SerializedName("size")
    val aspectRatio: AspectRatio = AspectRatio(),
    @SerializedName("background")
    val background: Background? = null,
    @SerializedName("concepts")
    val concepts: List<Concept> = emptyList(),
    /** Hex colour to tint a selected thumbnail with. */
    @SerializedName("thumbnail_tint")
    val thumbnailTint: String? = null,
    /** The file name the rendered thumbnail is cached under, when the maker chose one. */
    @SerializedName("cache_thumbnail_name")
    val cacheName: String? = null,
    /** The file name the rendered full preview is cached under, when the maker chose one. */
    @SerializedName("cache_preview_image_name")
    val cachePreviewImageName: String? = null,
) : JsonParcelable() {

    /**
     * A template made on the device (a generated background behind the user's own layers): it is
     * named by the cache names it is rendered under.
     */
    constructor(
        cacheThumbnailName: String,
        cachePreviewImageName: String,
        isPremium: Boolean,
        aspectRatio: AspectRatio,
        background: Background?,
        layers: List<Concept>,
    ) : this(
        id = cachePreviewImageName,
        requiredPro = isPremium,
        aspectRatio = aspectRatio,
        background = background,
        concepts = layers,
        cacheName = cacheThumbnailName,
        cachePreviewImageName = cachePreviewImageName,
    )

    /** Whether the template needs premium. */
    val isPremium: Boolean
        get() = requiredPro == true

    /** The template's layers besides the background. */
    val layers: List<Concept>
        get() = concepts

    /** The localized title when its resource exists, else the literal title, else "". */
    fun getName(context: Context): String {
        val resName = titleIdName
        if (!resName.isNullOrBlank()) {
            val id = context.resources.getIdentifier(resName, "string", context.packageName)
            if (id != 0) return context.getString(id)
        }
        return title ?: ""
    }

    /** The file name the rendered thumbnail is cached under; changes with the template. */
    val cacheThumbnailName: String
        get() = cacheName?.takeIf { it.isNotBlank() }
            ?: "template_${id}_${(thumbnail ?: "").hashCode().toUInt()}_${aspectRatio.width}x${aspectRatio.height}.png"

    val isThumbnailTintValid: Boolean
        get() = thumbnailTint?.let {
            try {
                Color.parseColor(it)
                true
            } catch (e: IllegalArgumentException) {
                false
            } catch (e: IndexOutOfBoundsException) {
                false
            }
        } ?: false

    companion object {
        @JvmField
        val CREATOR = JsonParcelCreator(Template::class.java)
    }
}

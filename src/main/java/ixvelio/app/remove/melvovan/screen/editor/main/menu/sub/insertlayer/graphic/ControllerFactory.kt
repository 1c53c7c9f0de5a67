/*
 * Function objects that create a new controller on each call. Type id 0 builds a category
 * controller whose items are parsed by Gson from a Firebase Remote Config string, and any other id
 * builds a GraphicEpoxyController. The companion holds one shared factory for each of the two
 * kinds.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic

import app.billing.ImageGraphicCategoryListTypeAlt
import app.billing.AppConfig
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicCategory

class ControllerFactory(val typeId: Int) : () -> Any {

    companion object {
        val category = ControllerFactory(0)
        val graphic = ControllerFactory(1)
    }

	override fun invoke() = when (typeId) {
		0 -> GraphicCategoryEpoxyController().apply {
			// Any exception thrown while reading, parsing or checking the config ends in the
			// built-in list of seven categories below.
			items = try {
				val type = ImageGraphicCategoryListTypeAlt().type
				val categories: List<ImageGraphicCategory> = AppConfig.gson.fromJson(
					Firebase.remoteConfig.getString("KEY_SNAP_BG_EDITOR_INSERT_LAYER_CATEGORY"),
					type
				)
				// An empty list is turned into an exception so that it falls back in the same way
				// as a parse failure.
				categories.takeIf { it.isNotEmpty() }
					?: throw IllegalStateException("Empty Template")
			} catch (e: Exception) {
				listOf(
					ImageGraphicCategory(
						"sharps", "graphics/sharps/sharp_geometric_08.png",
						"Sharps", 768, 768
					),
					ImageGraphicCategory(
						"tags", "graphics/tags/new_tag_01.png",
						"Tags", 768, 768
					),
					ImageGraphicCategory(
						"stickers", "graphics/stickers/sticker_retro_15.png",
						"Stickers", 768, 768
					),
					ImageGraphicCategory(
						"3d_objects", "graphics/3d_objects/3D_object_14.png",
						"3D objects", 768, 768
					),
					ImageGraphicCategory(
						"accessories", "graphics/accessories/accessories_09.png",
						"Accessories", 768, 752
					),
					ImageGraphicCategory(
						"emojis", "graphics/emojis/emoji_10.png",
						"Emojis", 768, 768
					),
					ImageGraphicCategory(
						"arrows", "graphics/arrows/arrow_16.png",
						"Arrows", 768, 768
					)
				)
			}
		}
		else -> GraphicEpoxyController()
	}
}

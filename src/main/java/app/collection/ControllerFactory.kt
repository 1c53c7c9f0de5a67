/*
 * Builds the two Epoxy controllers of the collection picker, chosen by the integer type of the
 * factory instance. Because the class implements () -> BaseListEpoxyController<*>, its two shared
 * instances can be passed straight to lazy, and each call to invoke returns a new controller
 * rather than a cached one. The category controller is filled at build time from a Firebase Remote
 * Config string parsed with Gson, falling back to a fixed list held in the code. The item
 * controller is returned with no items set here.
 */
package app.collection

import app.billing.AppConfig
import app.billing.ImageGraphicCategoryListType
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicCategory
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.collection.CollectionCategoryEpoxyController
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.collection.CollectionEpoxyController
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController

/**
 * type 0 selects the category controller; every other value, including the 1 used below, selects
 * the item controller.
 */
class ControllerFactory(val type: Int) : () -> BaseListEpoxyController<*> {
    companion object {
        /**
         * Reusing these two instances across fragments shares no controller, because each call to
         * invoke allocates a new one.
         */
        val CATEGORY_CONTROLLER = ControllerFactory(0)
        val COLLECTION_CONTROLLER = ControllerFactory(1)
    }

    /**
     * Runs on every call, so the remote string is read and parsed again each time a category
     * controller is built; with lazy in the fragment that happens once per fragment instance.
     */
    override fun invoke(): BaseListEpoxyController<*> {
        return when (type) {
            // Only this branch reads Remote Config, so building the item controller never touches
            // Firebase.
            0 -> {
                CollectionCategoryEpoxyController().apply {
                    // The Type taken from ImageGraphicCategoryListType tells Gson the list's
                    // element class; without it the generic element type is erased and entries
                    // would not be read as ImageGraphicCategory.
                    val listType = ImageGraphicCategoryListType().type
                    // setItems runs inside apply, before the controller is returned, so the caller
                    // receives it already filled.
                    setItems(
                        // Falls back to the bundled categories when the remote list is missing, invalid or empty
                        try {
                            // Three cases reach the catch. Text Gson cannot parse throws
                            // JsonSyntaxException, a parse that yields null trips the !!, and an
                            // empty list is turned into an IllegalStateException so it is handled
                            // the same way. Catching Exception also covers any failure inside
                            // getString.
                            AppConfig.gson.fromJson<List<ImageGraphicCategory>>(
                                Firebase.remoteConfig.getString("KEY_SNAP_BG_EDITOR_COLLECTION_CATEGORY"), listType
                            )!!.takeIf { it.isNotEmpty() } ?: throw IllegalStateException("Empty Template")
                        } catch (e: Exception) {
                            // Sixteen bundled categories, each with an id, a thumbnail path under
                            // backgrounds/, a display name and a width and height. The list is
                            // passed as-is, so its order here is the order handed to setItems.
                            listOf(
                                ImageGraphicCategory(
                                    id = "black-white",
                                    thumbnail = "backgrounds/black-white/nordwood-themes-nDd3dIkkOLo-unsplash.jpg",
                                    name = "Black & white",
                                    width = 5023,
                                    height = 3349
                                ),
                                ImageGraphicCategory(
                                    id = "colorful",
                                    thumbnail = "backgrounds/colorful/pexels-steve-johnson-1704120.jpg",
                                    name = "Colorful",
                                    width = 1724,
                                    height = 1417
                                ),
                                ImageGraphicCategory(
                                    id = "gradient",
                                    thumbnail = "backgrounds/gradient/RB%20Gradient%20Background%20004.jpg",
                                    name = "Gradient",
                                    width = 3840,
                                    height = 2160
                                ),
                                ImageGraphicCategory(
                                    id = "landscape",
                                    thumbnail = "backgrounds/landscape/simon-berger-MxGPHq_UHaA-unsplash.jpg",
                                    name = "Landscape",
                                    width = 5669,
                                    height = 3189
                                ),
                                ImageGraphicCategory(
                                    id = "light",
                                    thumbnail = "backgrounds/light/pexels-spemone-251603.jpg",
                                    name = "Light",
                                    width = 5184,
                                    height = 3456
                                ),
                                ImageGraphicCategory(
                                    id = "nature",
                                    thumbnail = "backgrounds/nature/feey-7d7OR-RvufU-unsplash-min.jpg",
                                    name = "Nature",
                                    width = 3200,
                                    height = 4000
                                ),
                                ImageGraphicCategory(
                                    id = "pastel",
                                    thumbnail = "backgrounds/pastel/mae-mu-_C5zsV_p-YI-unsplash.jpg",
                                    name = "Pastel",
                                    width = 3648,
                                    height = 4560
                                ),
                                ImageGraphicCategory(
                                    id = "podium-3d",
                                    thumbnail = "backgrounds/podium-3d/alper-guzeler--G0xN0EOCHA-unsplash.jpg",
                                    name = "Podium 3D",
                                    width = 3000,
                                    height = 2250
                                ),
                                ImageGraphicCategory(
                                    id = "seasons",
                                    thumbnail = "backgrounds/seasons/elena-kloppenburg-gKkiUhz8UvY-unsplash.jpg",
                                    name = "Seasons",
                                    width = 2126,
                                    height = 1417
                                ),
                                ImageGraphicCategory(
                                    id = "shadow",
                                    thumbnail = "backgrounds/shadow/augustine-wong-zB1JO_sWlOE-unsplash.jpg",
                                    name = "Shadow",
                                    width = 2126,
                                    height = 1417
                                ),
                                ImageGraphicCategory(
                                    id = "sky",
                                    thumbnail = "backgrounds/sky/dear-zndRuT8ztME-unsplash.jpg",
                                    name = "Sky",
                                    width = 2126,
                                    height = 1417
                                ),
                                ImageGraphicCategory(
                                    id = "street-wall",
                                    thumbnail = "backgrounds/street-wall/james-orr-4e3MNCrkxxg-unsplash.jpg",
                                    name = "Street & Wall",
                                    width = 2268,
                                    height = 1512
                                ),
                                ImageGraphicCategory(
                                    id = "studio",
                                    thumbnail = "backgrounds/studio/samantha-gades-BlIhVfXbi9s-unsplash.jpg",
                                    name = "Studio",
                                    width = 6016,
                                    height = 4016
                                ),
                                ImageGraphicCategory(
                                    id = "texture-pattern",
                                    thumbnail = "backgrounds/texture-pattern/pawel-czerwinski-8uZPynIu-rQ-unsplash.jpg",
                                    name = "Texture & pattern",
                                    width = 4000,
                                    height = 6000
                                ),
                                ImageGraphicCategory(
                                    id = "wood",
                                    thumbnail = "backgrounds/wood/andrey-haimin-q2Fyzn-KJOQ-unsplash.jpg",
                                    name = "Wood",
                                    width = 2126,
                                    height = 1417
                                ),
                                ImageGraphicCategory(
                                    id = "workspace",
                                    thumbnail = "backgrounds/workspace/pexels-lukas-317377-min.jpg",
                                    name = "Workspace",
                                    width = 2268,
                                    height = 1501
                                )
                            )
                        }
                    )
                }
            }
            else -> {
                // Built with no items; its contents come from later setItems calls, such as the
                // one in the fragment's categories collector.
                CollectionEpoxyController()
            }
        }
    }
}

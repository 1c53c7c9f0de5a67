package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view

import ixvelio.app.remove.R

/**
 * The pages of the insert and replace layer sheets: the device gallery, the graphics (stickers and
 * shapes), stock photos and the background collections. iconRes and title are what the tab strip
 * shows.
 */
enum class InsertLayerTab(@JvmField val iconRes: Int, @JvmField val title: Int) {
    GALLERY(R.drawable.ic_image_place_holder, R.string.insert_layer_tab_gallery),
    GRAPHIC(R.drawable.ic_star_24dp, R.string.insert_layer_tab_graphic),
    STOCK(R.drawable.ic_search_gray_24dp, R.string.insert_layer_tab_stock),
    COLLECTION(R.drawable.ic_remove_bg, R.string.insert_layer_tab_collection);

    /** The title's string resource. */
    val titleRes: Int
        get() = title
}

/** The tab strip's item type: one insert-layer tab. */
typealias TabItem = InsertLayerTab

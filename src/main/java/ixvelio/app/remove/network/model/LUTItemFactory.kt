/*
 * Builds placeholder LUTItems that mark category breaks and tells them apart from real items by
 * their id prefix.
 */
package ixvelio.app.remove.network.model

object LUTItemFactory {
    fun createDividerItem(category: String) : LUTItem {
        // Category "Film" gives the id "DIVIDER Film". Its other strings are empty and it is not
        // premium.
        return LUTItem(
            id = DIVIDER + category,
            category = category,
            lutUrl = "",
            name = "",
            premium = false,
            thumbnailUrl = ""
        )
    }

    private const val DIVIDER = "DIVIDER "

    /**
     * A real item whose id starts with "DIVIDER " would also count as a divider.
     */
    fun LUTItem.isDividerItem() : Boolean = id.startsWith(DIVIDER)
}

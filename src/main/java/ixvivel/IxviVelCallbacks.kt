package ixvivel

import ixvelio.app.remove.network.model.LUTItem

/** Told about the LUT filter strip: "none" or a filter picked (with its position in the strip). */
interface IxviVelCallbacks {
    fun onNoneSelected()

    fun onSelected(item: LUTItem, index: Int)
}

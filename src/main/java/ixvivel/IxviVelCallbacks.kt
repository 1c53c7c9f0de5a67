package ixvivel

import ixvelio.app.remove.network.model.LUTItem

/** What the filter menu (IxviVelMenuView) reports: a filter tapped, or "no filter". */
interface IxviVelCallbacks {
    fun onSelected(filter: LUTItem, index: Int)
    fun onNoneSelected()
}

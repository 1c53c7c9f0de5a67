/*
 * Reuses the insert-layer sheet to pick a background: it supplies its own tab list, a fixed
 * replace-background title and type key, and posts results under BACKGROUND_REQUEST_KEY instead of
 * the default key.
 */
package app.insertlayer

import android.os.Parcelable

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view.InsertLayerTab

class ReplaceBackgroundBottomSheet : InsertLayerBottomSheet() {
    /**
     * COLLECTION comes first, so the inherited GALLERY initial tab opens on page 1.
     */
    private val replaceTabs = listOf(
        InsertLayerTab.COLLECTION,
        InsertLayerTab.GALLERY,
        InsertLayerTab.STOCK,
    )

    override fun getTitle(): String {
        return getString(R.string.common_replace_background)
    }

    override fun getStockTitle() = viewModel.stockTitle.value.takeUnless { it.isBlank() }
        ?: getString(R.string.insert_layer_replace_stock_title)

    override fun getTabs() = replaceTabs

    override fun getTypeKey() = "REPLACE_BACKGROUND"

    override fun sendResult(data: Parcelable) {
        setFragmentResult("BACKGROUND_REQUEST_KEY", bundleOf("data" to data))
    }
}

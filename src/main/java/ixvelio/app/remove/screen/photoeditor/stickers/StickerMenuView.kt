/*
 * Shows a sticker picker made of a tab strip, driven by StickerTabEpoxyController, above a
 * ViewPager2 whose pages come from StickerPagerAdapter. A tab tap sets the pager page. A page
 * change writes selectedTabIndex and the controller's selectedItem, then requests a model rebuild,
 * so the strip and the pager stay in step. bindTabs must run before any sticker is clicked,
 * because it creates the lateinit adapter that addRecentSticker reads. A sticker click is recorded
 * in the recent list shown by the adapter's header fragment, then forwarded to the listener.
 */
package ixvelio.app.remove.screen.photoeditor.stickers

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.min
import ixvelio.app.remove.databinding.ViewEditorStickersMenuBinding
import ixvelio.app.remove.screen.photoeditor.stickers.pager.StickerItem
import ixvelio.app.remove.screen.photoeditor.stickers.pager.StickerPagerAdapter

class StickerMenuView(context: Context, attrs: AttributeSet?): ConstraintLayout(context, attrs, 0) {

    private val binding = ViewEditorStickersMenuBinding.inflate(LayoutInflater.from(context), this)

    lateinit var adapter: StickerPagerAdapter
    /**
     * Starts at 1 and is clamped into range by bindTabs. With one tab, min(1, 0) gives 0; with no
     * tabs, min(1, -1) gives -1, which is coerced to 0.
     */
    var selectedTabIndex: Int = 1
    private var tabData: TabData? = null
    private val maxRecentItems = 20
    private val recentItems: MutableList<StickerItem> = ArrayList()

    private var stickerListener: StickerListener? = null

    private val currentTab: StickerTab?
        inline get() = tabEpoxyController.selectedItem

    private val tabEpoxyController: StickerTabEpoxyController by lazy {  StickerTabEpoxyController() }

    private val tabs: List<StickerTab>
    inline get() = tabData?.tabs.orEmpty()

    init {
        binding.rvTab.also {
            it.setController(tabEpoxyController)
            it.setItemSpacingDp(8)
        }
        // A tapped tab shows its page.
        tabEpoxyController.callbacks = { _, position -> binding.stickerViewpager.currentItem = position }
        binding.stickerViewpager.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                selectedTabIndex = position
                // getOrNull keeps a page position with no matching tab from changing the
                // selection.
                tabs.getOrNull(position)?.let { tabEpoxyController.selectedItem = it }
                binding.rvTab.requestModelBuild()
            }
        })
    }

    // Moves the sticker to the front of the recent list, unless the recent tab itself is showing
    private fun addRecentSticker(sticker: StickerItem) {
        if (currentTab?.let { it == DEFAULT_STICKER } == true) return

        // Removing first makes a repeated sticker move to the front instead of appearing twice,
        // and it keeps a repeat from evicting a different entry in the cap check.
        recentItems.remove(sticker)
        // At 20 entries a new sticker drops the last one before being inserted, so the list stays
        // at 20.
        if (recentItems.size >= maxRecentItems) {
            recentItems.removeAt(recentItems.lastIndex)
        }
        recentItems.add(0, sticker)

        // Reads the lateinit adapter, so this throws if it runs before bindTabs. The fragment and
        // its controller are given the same list object.
        val recentFragment = adapter.headerFragment
        recentFragment.items = recentItems
        recentFragment.controller.items = recentItems
    }

    fun bindTabs(data: TabData?) {
        // Only the first non-null data is ever bound. A null call leaves tabData null, so a later
        // call can still bind.
        if (tabData != null) return

        tabData = data
        selectedTabIndex = min(selectedTabIndex, tabs.size - 1).coerceAtLeast(0)
        tabEpoxyController.items = tabs
        tabs.getOrNull(selectedTabIndex)?.let { tabEpoxyController.selectedItem = it }

        // The cast throws if the view's context is not a FragmentActivity.
        adapter = StickerPagerAdapter(context as FragmentActivity, tabs) { sticker ->
            if (stickerListener != null) {
                addRecentSticker(sticker)
                stickerListener?.onStickerClicked(selectedTabIndex, sticker)
            }
        }
        binding.stickerViewpager.adapter = adapter
        // At once: the menu is hidden and not laid out yet, where a smooth scroll never moves the page.
        binding.stickerViewpager.setCurrentItem(selectedTabIndex, false)
        // Seeds the recent list from the matching tab's stickers. The maxRecentItems trim applies
        // only to later additions.
        tabs.firstOrNull { it == DEFAULT_STICKER }?.let {
            recentItems.addAll(it.stickers)
        }
    }

    fun setStickerListener(listener: StickerListener) {
        stickerListener = listener
    }

}

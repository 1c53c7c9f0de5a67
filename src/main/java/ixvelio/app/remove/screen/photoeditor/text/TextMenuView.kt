/*
 * Hosts a tab strip and a ViewPager2 of text-style pages, built once from the StickerList given to
 * setTextMenu. That call creates the adapter and fills the tabs, and it must come before
 * addRecentStyle or currentTab are used. A style clicked in any page goes through
 * onStickerClicked. It is moved to the front of a recent list of at most 20 styles, which is shown
 * in the adapter's first fragment, and then handed to the TextListener. The recent list starts
 * with the stickers of the recent-used tab.
 */
package ixvelio.app.remove.screen.photoeditor.text

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import conditions.Conditions
import app.binding.VideoThumbnailBinding
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.layer.editor.TextStyleBuilder
import ixvelio.app.remove.screen.photoeditor.text.pager.TextPagerAdapter
import com.google.android.material.tabs.TabLayoutMediator
import tabstyle.TabStyles
import editor.sticker.StickerList
import editor.sticker.StickerSelectionListener
import editor.sticker.TabDefaults
import textmenu.TextListener
import editor.sticker.TextTab
import androidx.viewbinding.ViewBindings

class TextMenuView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {
    /**
     * Other methods read the pager from videoView and the tab layout from thumbnailBackground,
     * casting each one.
     */
    private val binding: VideoThumbnailBinding
    private var menu: StickerList? = null
    private var listener: TextListener? = null
    /**
     * Tab and page 1 are opened first. With fewer than two tabs, getTabAt returns null and no tab
     * is selected.
     */
    private val selectedTabIndex = 1
    private lateinit var adapter: TextPagerAdapter

    private val maxRecentItems = 20
    private val recentItems = ArrayList<TextStyleBuilder>()

    init {
        LayoutInflater.from(context).inflate(R.layout.view_editor_text_menu, this)
        // Each required child is found by id. If one is missing, the view throws a
        // NullPointerException naming that id, so the layout and these ids must match.
        val divider: View = ViewBindings.findChildViewById<View>(this, R.id.divider)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.divider))
        val tabLayout = (ViewBindings.findChildViewById<View>(this, R.id.rv_tab) as TabLayout?)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.rv_tab))
        val viewPager = (ViewBindings.findChildViewById<View>(this, R.id.viewpager) as ViewPager2?)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.viewpager))
        binding = VideoThumbnailBinding(this, divider, tabLayout, viewPager, 20)
    }

    /**
     * Uses the pager's current page as an index into tabs. Before setTextMenu, tabs is empty and
     * indexing it throws.
     */
    private val currentTab
        get() = tabs[(binding.videoView as ViewPager2).currentItem]

    fun addRecentStyle(item: TextStyleBuilder) {
        // Whether the list is updated depends on whether the pager is showing the recent-used tab,
        // as checked through Conditions.isTrue.
        if (!Conditions.isTrue(currentTab == TabDefaults.recentUsedTab)) {
            // Any equal entry is removed first, so a style appears only once. Example: with 20
            // styles and a new one, the last is dropped and the new one goes to the front, giving
            // 20 again. For a style already in the list, removing it leaves 19, nothing is
            // dropped, and it moves to the front.
            recentItems.remove(item)
            if (recentItems.size >= maxRecentItems) {
                recentItems.remove(recentItems.last())
            }
            recentItems.add(0, item)
            // The controller copied the items when it was created, so the list is set both on the
            // fragment and on its controller.
            adapter.firstFragment.apply {
                items = recentItems
                controller.items = recentItems
            }
        }
    }

    private val tabs: List<TextTab>
        get() = menu?.tabs ?: emptyList()

    fun setTextListener(listener: TextListener) {
        this.listener = listener
    }

    fun setTextMenu(menu: StickerList) {
        // Only the first menu is used; later calls return at once.
        if (this.menu != null) return
        this.menu = menu
        val tabLayout = binding.thumbnailBackground as TabLayout
        tabLayout.removeAllTabs()
        for (tab in tabs) {
            val tabItem = tabLayout.newTab()
            tabItem.setText(tab.titleResId)
            tabLayout.addTab(tabItem)
        }

        // The listener is removed before it is added, so it is never registered twice.
        tabLayout.removeOnTabSelectedListener(tabSelectedListener)
        tabLayout.addOnTabSelectedListener(tabSelectedListener)
        tabLayout.getTabAt(selectedTabIndex)?.select()
        setupViewPager(tabs)
        val viewPager = binding.videoView as ViewPager2
        val mediator = TabLayoutMediator(tabLayout, viewPager) { tab, position -> onTabConfigured(tab, position) }
        // attach() registers the page and tab listeners, fills the tabs and moves the indicator
        // to the pager's current page.
        mediator.attach()
        // The recent list is seeded once and is not trimmed to maxRecentItems here. addRecentStyle
        // drops at most one entry per call.
        tabs.firstOrNull { it == TabDefaults.recentUsedTab }?.let {
            recentItems.addAll(it.stickers)
        }
    }

    /**
     * The mediator calls this for each page to set the tab's title and style.
     */
    private fun onTabConfigured(tab: TabLayout.Tab, position: Int) {
        val menu = tabs[position]
        tab.setText(menu.titleResId)
        TabStyles.applyStyle(tab, 0)
    }

    private fun setupViewPager(tabs: List<TextTab>) {
        // The view must be inflated with a FragmentActivity context, or this cast throws.
        adapter = TextPagerAdapter(
            context as FragmentActivity,
            tabs,
            this::onStickerClicked
        )

        (binding.videoView as ViewPager2).apply {
            this.adapter = this@TextMenuView.adapter
            // At once, not smoothly: the menu is set up hidden and not laid out, where a smooth
            // scroll ends on page 0; the pager takes the page when it is laid out.
            setCurrentItem(selectedTabIndex, false)
        }
    }

    /**
     * The style is recorded in the recent list before the listener is told.
     */
    private fun onStickerClicked(sticker: TextStyleBuilder) {
        addRecentStyle(sticker)
        listener?.onTextStyleRequested(sticker)
    }

    private val tabSelectedListener = StickerSelectionListener()
}

/*
 * Shows a bottom sheet where the user picks a layer source from tabbed pages, then returns the
 * pick as a fragment result. An Epoxy tab strip and a ViewPager2 that cannot be swiped stay in
 * step through the tab callback, which also writes the selection into a view model scoped to the
 * activity. After that the view model drives the sheet: a selectedData emission sends the result
 * and dismisses, showBack toggles the back button, and stockTitle refreshes the headers.
 * Subclasses change the tabs, titles, type key and result key by overriding the open methods.
 */
package app.insertlayer

import extensions.onClick
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.activityViewModel

import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view.InsertLayerTab
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view.TabEpoxyController

import app.insertlayer.InsertLayerSheetBinding as VideoEditorBinding

open class InsertLayerBottomSheet : BottomSheetDialogFragment() {
    companion object {
        /**
         * Key that sendResult posts under, so a listener must register for this key to receive the
         * chosen data.
         */
        const val RESULT_KEY_DEFAULT = "InsertNewLayerBottomSheetFragment"
    }

    /**
     * A tab's position in this list is its pager page index, which the tab callback, updateTitle
     * and updateBackVisibility all depend on.
     */
    private val tabs = listOf(
        InsertLayerTab.GALLERY,
        InsertLayerTab.GRAPHIC,
        InsertLayerTab.STOCK,
    )

    private lateinit var binding: VideoEditorBinding
    /**
     * Scoped to the activity, so the pages in the pager and this sheet read and write the same
     * selectedTab, selectedData and events.
     */
    val viewModel: InsertLayerViewModel by activityViewModel()

    private val initialTab: InsertLayerTab = InsertLayerTab.GALLERY
    /**
     * Built lazily because getTabs may be overridden to return a subclass field, which is still
     * unset while this base class initializes.
     */
    private val pagerAdapter by lazy { InsertLayerPagerAdapter(this, getTabs()) }
    private val tabController by lazy {
        TabEpoxyController().apply {
            setItems(getTabs())
            // Tapping a tab highlights it, publishes it and moves the pager to its index; with the
            // default list, STOCK moves to page 2.
            setCallback { tab ->
                setSelectedItem(tab)
                viewModel.selectedTab.value = tab
                binding.playerView.currentItem = getTabs().indexOf(tab)
            }
        }
    }

    var onDismissCallback: (() -> Unit)? = null
    /**
     * Screen height in pixels, read once on first use; it sizes the pager and, halved, gives the
     * peek height.
     */
    private val heightLazy by lazy {
        resources.displayMetrics.heightPixels
    }
    private val paddingLazy by lazy {
        // For example, a 2400 px screen gives a 1200 px peek height.
        heightLazy / 2
    }

    open fun getTypeKey() =
        if (isNewLayer())
            "INSERT_IMAGE"
        else
            "REPLACE_IMAGE"

    /**
     * Comparing with true makes a missing arguments bundle or key count as replace mode.
     */
    fun isNewLayer() = arguments?.getBoolean("KEY_NEW_LAYER") == true

    open fun getTitle(): String {
        return if (isNewLayer())
            getString(R.string.common_insert_layer)
        else
            getString(R.string.common_replace_layer)
    }

    /**
     * Uses the view model's stock title when it has non-blank text, otherwise a default string for
     * insert or replace mode.
     */
    open fun getStockTitle() = viewModel.stockTitle.value.takeUnless { it.isBlank() }
        ?: getString(if (isNewLayer()) R.string.insert_layer_insert_stock_title else R.string.insert_layer_replace_stock_title)

    open fun getTabs() = tabs

    open fun sendResult(data: Parcelable) {
        setFragmentResult(RESULT_KEY_DEFAULT, bundleOf("data" to data))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.ActionSheetStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.insert_new_layer_bottom_sheet_fragment, null, false)
        // The layout root must be a FrameLayout, or this cast throws.
        val layout = view as FrameLayout

        // Looks up a child of the inflated layout and fails with its resource name when missing.
        fun <T : View> findRequiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        // Each child is looked up by id, so a layout that drops one of these ids fails here with
        // its resource name instead of failing later.
        binding = VideoEditorBinding(
            root = layout,
            leftContainer = layout,
            titleView = findRequiredView(R.id.btn_done),
            firstImage = findRequiredView(R.id.btn_expand),
            secondImage = findRequiredView(R.id.iv_back),
            thirdImage = findRequiredView(R.id.iv_close),
            controlsLayout = findRequiredView(R.id.ll_bottom_tab),
            timelineFrame = findRequiredView(R.id.rcv_tab),
            durationView = findRequiredView(R.id.title),
            rangeFrame = findRequiredView(R.id.title_full_screen),
            exportLabel = findRequiredView(R.id.view_indicator),
            topControlsContainer = findRequiredView(R.id.view_top),
            playerView = findRequiredView(R.id.viewpager)
        )
        return binding.leftContainer
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including the one that follows a sent result.
        onDismissCallback?.invoke()
    }

    override fun onStart() {
        super.onStart()
        // Keep the content behind the sheet undimmed.
        dialog?.window?.apply {
            clearFlags(0x00000002)
        }
    }

    fun getBottomPadding() = paddingLazy

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.timelineFrame.setController(tabController)
        binding.timelineFrame.setItemSpacingDp(8)
        tabController.setSelectedItem(initialTab)
        viewModel.selectedTab.value = initialTab
        binding.playerView.adapter = pagerAdapter
        // With swiping off, pages change only through the tab callback and setCurrentItem.
        binding.playerView.isUserInputEnabled = false
        // Keeps all three pages alive, so switching tabs does not rebuild them.
        binding.playerView.offscreenPageLimit = 3
        // Falls back to page 0 if the initial tab is not in getTabs; a list that starts
        // COLLECTION, GALLERY opens on page 1.
        binding.playerView.setCurrentItem(getTabs().indexOf(initialTab).takeIf { it != -1 } ?: 0)
        binding.playerView.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
                // Refreshes the title on every scroll callback, so the title follows any
                // programmatic page change.
                updateTitle()
            }
        })
        binding.firstImage.onClick {
            updateModalFullScreen()
        }
        binding.titleView.onClick {
            dismiss()
        }
        binding.thirdImage.onClick {
            dismiss()
        }
        binding.secondImage.onClick {
            viewModel.backEvent.tryEmit(Unit)
        }
        viewModel.selectedData.observe(viewLifecycleOwner) {
            // The result is sent before dismissal, so it is posted before onDismissCallback runs.
            sendResult(it)
            dismiss()
        }
        viewModel.showBack.observe(viewLifecycleOwner) {
            updateBackVisibility(it)
        }
        viewModel.stockTitle.observe(viewLifecycleOwner) {
            updateTitle()
        }
        (dialog as BottomSheetDialog).behavior.apply {
            // The collapsed sheet shows half the screen height.
            peekHeight = getBottomPadding()
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Expanded shows the full-screen title and hides the top container; every
                    // other state reverses this.
                    val expanded = newState == BottomSheetBehavior.STATE_EXPANDED
                    binding.rangeFrame.isVisible = expanded
                    binding.topControlsContainer.isVisible = !expanded
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
            })
        }

        // Worked example: screen 2400, peek 1200, bottom dimension 56 gives controls at y 1144
        // (the bottom edge of the collapsed sheet) and pager bottom padding 1256, so page content
        // clears the tab row.
        lifecycleScope.launch {
            binding.playerView.updateLayoutParams<ViewGroup.LayoutParams> {
                height =
                    heightLazy - resources.getDimensionPixelSize(R.dimen.insert_replace_layer_top_height)
            }
            binding.controlsLayout.y =
                (getBottomPadding() - resources.getDimensionPixelSize(R.dimen.insert_replace_layer_bottom_height)).toFloat()
            binding.playerView.setPadding(
                0,
                0,
                0,
                getBottomPadding() + resources.getDimensionPixelSize(R.dimen.insert_replace_layer_bottom_height)
            )
        }
    }

    fun updateBackVisibility(value: Boolean) {
        // Stays hidden on every tab but STOCK, whatever the view model asks.
        binding.secondImage.isVisible =
            value && getTabs()[binding.playerView.currentItem] == InsertLayerTab.STOCK
    }

    fun updateTitle() {
        // Both header views get the same text, so the collapsed and expanded titles agree.
        val title = when (getTabs()[binding.playerView.currentItem]) {
            InsertLayerTab.STOCK -> getStockTitle()
            else -> getTitle()
        }
        binding.durationView.text = title
        binding.rangeFrame.text = title
    }

    private fun updateModalFullScreen() {
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}

/*
 * Inflates the background-layer editor menu and shows one EditorMenuBackgroundItem in it: preview
 * thumbnail, title, selected color, regenerate button and lock state. During construction, each
 * action control and the color list get their own EditorMenuBackgroundClickHandler, each tagged
 * with a distinct index, so one handler class serves seven click sources. setItem must run before
 * menuItem or item is read, because item is lateinit and throws until assigned. The public
 * callback properties are nullable and stay null until the owner sets them.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import app.binding.EditorMenuItemBinding
import editor.menu.callbacks.ColorCallbacks
import editor.menu.callbacks.EditorItem
import editor.menu.callbacks.EditorMenuBackgroundClickHandler
import editor.menu.callbacks.EditorMenuView2
import extensions.setOnClick
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.customview.ColorEpoxyController
import ixvelio.app.remove.melvovan.customview.LayerActionItemView
import thumbnail.ThumbnailBinder

class EditorMenuBackgroundView(
    context: Context,
    attrs: AttributeSet?
) : EditorMenuView2(context, attrs) {

    override val menuItem: EditorItem
        get() = item

    /**
     * The JVM setter is renamed because its default name, setItem(EditorMenuBackgroundItem), would
     * clash with the explicit setItem method below.
     */
    @set:JvmName("assignItem")
    lateinit var item: EditorMenuBackgroundItem

    val binding: EditorMenuItemBinding
    var callback: ((View, EditorMenuBackgroundItem?) -> Unit)? = null
    var replaceColorCallback: ((EditorMenuBackgroundItem) -> Unit)? = null
    var generateBackgroundCallback: ((EditorMenuBackgroundItem) -> Unit)? = null
    /**
     * This is built on first access, which happens in init when it is attached to rvColor.
     */
    private val colorEpoxyController: ColorEpoxyController by lazy { ColorEpoxyController() }

    override val optionLockView: LayerActionItemView
        get() = binding.optionLock

    override val scrollView: NestedScrollView
        get() = binding.scroller

    init {
        // Inflating with this view as root attaches the layout's children here, so the binding can
        // then be bound to this view.
        LayoutInflater.from(context).inflate(R.layout.editor_menu_background, this)
        binding = EditorMenuItemBinding.bind(this)
        binding.btnReplace.setOnClick(EditorMenuBackgroundClickHandler(this, 0))
        binding.optionTransform.setOnClick(EditorMenuBackgroundClickHandler(this, 1))
        binding.optionLock.setOnClick(EditorMenuBackgroundClickHandler(this, 2))
        binding.optionDelete.setOnClick(EditorMenuBackgroundClickHandler(this, 3))
        binding.llUnlock.llLockBtnUnlock.setOnClick(EditorMenuBackgroundClickHandler(this, 4))
        binding.generateBackground.setOnClick(EditorMenuBackgroundClickHandler(this, 5))
        binding.rvColor.setItemSpacingDp(8)
        binding.rvColor.setController(colorEpoxyController)
        colorEpoxyController.setCallbacks(ColorCallbacks(EditorMenuBackgroundClickHandler(this, 6), this))
    }

    fun setDoneClickListener(listener: View.OnClickListener) {
        binding.btnDone.setOnClick { listener.onClick(it) }
    }

    /**
     * Switches between the generating state, with the icon shown, and the idle regenerate label;
     * GONE removes the icon from layout instead of only hiding it.
     */
    fun setGeneratingBackground(isGenerating: Boolean) {
        binding.icRegenerateBg.visibility = if (isGenerating) View.VISIBLE else View.GONE
        binding.generateBackground.text = if (isGenerating) context.getString(R.string.background_generating) else context.getString(R.string.regenerate_background)
    }

    fun setItem(menuItem: EditorMenuBackgroundItem) {
        item = menuItem
        ThumbnailBinder.bind(binding.preview, menuItem.color, menuItem.uri)
        binding.title.text = menuItem.title
        // The regenerate button appears only when the item has a generation style id; a null,
        // empty or whitespace-only id hides it.
        binding.generateBackground.isVisible = !menuItem.generationStyleId.isNullOrBlank()
        // The item's color, which may be null, is passed on to mark the matching swatch in the
        // color list.
        colorEpoxyController.setSelectedItem(menuItem.color)
        updateAdjustItemView()
        updateLockBar()
        // A locked layer shows the unlock bar instead of the options.
        binding.llUnlock.root.isVisible = item.isLocked
        binding.scroller.isVisible = !item.isLocked
    }
}

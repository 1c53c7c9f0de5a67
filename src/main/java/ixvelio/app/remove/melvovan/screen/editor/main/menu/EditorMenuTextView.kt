/*
 * Text-layer editing menu that inflates editor_menu_text into itself, looks up every child view by
 * id and builds its binding from them. Each action button forwards the clicked view and the
 * current item to callback, while the colour list forwards a copy of the item with the picked
 * colour through colorCallback. setItem stores that item and refreshes the title, preview,
 * selected colour, shadow and outline status and lock panel. setItem must run before any click or
 * menuItem read, since item is lateinit and reading it earlier throws.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView

import com.airbnb.epoxy.EpoxyRecyclerView

import lockbinding.LayerUnlockBinding
import menubinding.EditorMenuTextBinding

import editor.menu.callbacks.EditorItem
import editor.menu.callbacks.ColorCallbacks
import editor.menu.callbacks.EditorMenuView2

import itemext.toColorItem
import textstyle.TextStyleHelper
import extensions.onClick
import androidx.viewbinding.ViewBindings

import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.customview.ColorEpoxyController
import ixvelio.app.remove.melvovan.customview.LayerActionItemView

class EditorMenuTextView(context: Context, attrs: AttributeSet?): EditorMenuView2(context, attrs) {
    /**
     * Created on first use, which is inside init when it is attached to rvColor.
     */
    private val colorEpoxyController by lazy { ColorEpoxyController() }

    /**
     * Assigned once at the end of the lookups in init; the overriding view getters below all read
     * through it.
     */
    val binding: EditorMenuTextBinding

    override val adjustView: LayerActionItemView
        get() = binding.optionAdjust

    override val shadowView: LayerActionItemView
        get() = binding.btnShadow

    override val outlineView: LayerActionItemView
        get() = binding.btnOutline

    override val scrollView: NestedScrollView
        get() = binding.scroller

    override val optionLockView: LayerActionItemView
        get() = binding.optionLock

    /**
     * Returns the lateinit item, so it throws until setItem has been called.
     */
    override val menuItem: EditorItem
        get() = item

    /**
     * Shared by every action button and the unlock button; the receiver tells actions apart only
     * by the view passed in, and a null value makes clicks do nothing.
     */
    var callback: ((View, EditorItem) -> Unit)? = null
    /**
     * Receives this menu view rather than the tapped swatch, plus a copy of item; the stored item
     * keeps its old colour until setItem is called again.
     */
    var colorCallback: ((View, EditorItem) -> Unit)? = null

    private lateinit var item: EditorMenuTextItem

    init {
        // Inflating with this as parent attaches the layout's children directly here, which is
        // where findChildViewById searches.
        LayoutInflater.from(context).inflate(R.layout.editor_menu_text, this)

        // Every view of the layout is required; a missing one fails with its resource name
        fun <T : View> requireChild(id: Int): T {
            @Suppress("UNCHECKED_CAST")
            return ViewBindings.findChildViewById<View>(this, id) as T?
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }

        val btnDone = requireChild<TextView>(R.id.btn_done)
        val btnOutline = requireChild<LayerActionItemView>(R.id.btn_outline)
        val btnReset = requireChild<ImageView>(R.id.btn_reset)
        val btnShadow = requireChild<LayerActionItemView>(R.id.btn_shadow)
        // Looked up only to check it exists; it is not passed to the binding.
        requireChild<LinearLayout>(R.id.ll_action_1)
        // The included unlock layout gets its own binding, which exposes its button as
        // llUnlock.llLockBtnUnlock.
        val llUnlock = LayerUnlockBinding.bind(requireChild<View>(R.id.ll_unlock))
        val optionAdjust = requireChild<LayerActionItemView>(R.id.option_adjust)
        val optionAlignment = requireChild<LayerActionItemView>(R.id.option_alignment)
        val optionDelete = requireChild<LayerActionItemView>(R.id.option_delete)
        val optionDuplicate = requireChild<LayerActionItemView>(R.id.option_duplicate)
        val optionEditText = requireChild<LayerActionItemView>(R.id.option_edit_text)
        val optionLock = requireChild<LayerActionItemView>(R.id.option_lock)
        val optionStyle = requireChild<LayerActionItemView>(R.id.option_style)
        val optionTransform = requireChild<LayerActionItemView>(R.id.option_transform)
        val preview = requireChild<TextView>(R.id.preview)
        val rvColor = requireChild<EpoxyRecyclerView>(R.id.rv_color)
        val scroller = requireChild<NestedScrollView>(R.id.scroller)
        val title = requireChild<TextView>(R.id.title)
        requireChild<ConstraintLayout>(R.id.view_top)
        // Arguments are positional and many share a type, so a swapped pair would still compile
        // and wire the wrong view.
        binding = EditorMenuTextBinding(
            this, btnDone, btnOutline, btnReset, btnShadow, llUnlock, optionAdjust, optionAlignment,
            optionDelete, optionDuplicate, optionEditText, optionLock, optionStyle, optionTransform,
            preview, rvColor, scroller, title
        )

        // The lambda reads item at click time, so clicks always carry the latest value given to
        // setItem.
        binding.optionAdjust.onClick {
            callback?.invoke(it, item)
        }

        binding.optionEditText.onClick {
            callback?.invoke(it, item)
        }

        binding.optionAlignment.onClick {
            callback?.invoke(it, item)
        }

        binding.optionTransform.onClick {
            callback?.invoke(it, item)
        }
        binding.optionDuplicate.onClick {
            callback?.invoke(it, item)
        }
        binding.optionDelete.onClick {
            callback?.invoke(it, item)
        }
        binding.btnShadow.onClick {
            callback?.invoke(it, item)
        }
        binding.optionStyle.onClick {
            callback?.invoke(it, item)
        }
        binding.btnOutline.onClick {
            callback?.invoke(it, item)
        }

        binding.optionLock.onClick {
            callback?.invoke(it, item)
        }

        binding.btnReset.onClick {
            callback?.invoke(it, item)
        }

        binding.llUnlock.llLockBtnUnlock.onClick {
            callback?.invoke(it, item)
        }

        binding.rvColor.setItemSpacingDp(8)
        binding.rvColor.setController(colorEpoxyController)
        // colorItem must be a String that Color.parseColor accepts, for example "#FF0000" becomes
        // 0xFFFF0000; an unrecognised format makes parseColor throw IllegalArgumentException.
        colorEpoxyController.callbacks = ColorCallbacks({ colorItem ->
            colorCallback?.invoke(this, item.copy(
                textItem = item.textItem.copy(
                    textColor = Color.parseColor(colorItem as String)
                )
            ))
        }, this)
    }

    /**
     * The given listener is wrapped in the onClick extension rather than set directly.
     */
    fun setDoneClickListener(listener: View.OnClickListener) {
        binding.btnDone.onClick {
            listener.onClick(it)
        }
    }

    fun setItem(item: EditorMenuTextItem) {
        this.item = item
        binding.title.text = item.title
        binding.preview.apply {
            TextStyleHelper.applyStyle(this, item.textItem.font, item.textItem.textStyle)
            // Only pure white, 0xFFFFFFFF, is swapped for light grey, and only in the preview;
            // 0xFFFFFFFE is drawn as is, and the stored colour stays white.
            setTextColor(if (item.textItem.textColor != Color.WHITE) item.textItem.textColor else Color.LTGRAY)
        }
        colorEpoxyController.selectedItem = item.textItem.textColor.toColorItem()
        // Run after item is stored, so menuItem already returns the new item.
        updateShadowViewStatus()
        updateOutlineViewStatus()
        // The two visibilities are always opposite: a locked item shows only the unlock panel, an
        // unlocked one only the scrolling actions.
        binding.llUnlock.root.isVisible = item.isLocked
        binding.scroller.isVisible = !item.isLocked
    }
}

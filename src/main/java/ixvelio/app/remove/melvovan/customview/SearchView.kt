/*
 * Wraps a search box whose icons and background follow two inputs: whether the text is blank and
 * whether the field has focus. Every edit and every focus change runs updateViews, which refreshes
 * the leading icon, the input tint and the clear icon together. Text edits are then forwarded to
 * textChangeListener; editor actions go to SearchEditorActionListener, built with this view.
 */
package ixvelio.app.remove.melvovan.customview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.widget.doAfterTextChanged
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import app.binding.ClothItemBinding
import extensions.clicks
import extensions.hideKeyboard
import extensions.showKeyboard
import ixvelio.app.remove.R

class SearchView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding: ClothItemBinding =
        LayoutInflater.from(context).inflate(
            R.layout.app_search_view,
            this
        ).let {
            // The layout was inflated into this view, so required children are looked up from
            // this; a missing one throws immediately.
            val edtInput = ViewBindings.findChildViewById<EditText>(this, R.id.edt_input)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.edt_input))
            val icBack = ViewBindings.findChildViewById<ImageView>(this, R.id.ic_back)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.ic_back))
            val icClear = ViewBindings.findChildViewById<ImageView>(this, R.id.ic_clear)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.ic_clear))
            val llInput = ViewBindings.findChildViewById<LinearLayout>(this, R.id.ll_input)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.ll_input))
            val llSearch = ViewBindings.findChildViewById<LinearLayout>(this, R.id.ll_search)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.ll_search))
            ClothItemBinding(this, edtInput, icBack, icClear, llInput, llSearch, 1)
        }

    @JvmField
    @set:JvmName("assignTextChangeListener")
    var textChangeListener: ((s: String) -> Unit)? = null

    @JvmField
    @set:JvmName("assignPerformSearch")
    var performSearch: ((s: String) -> Unit)? = null

    /**
     * Passing null removes the listener, since it is only invoked through a safe call.
     */
    fun setTextChangeListener(listener: ((String) -> Unit)?) {
        textChangeListener = listener
    }

    fun setPerformSearch(listener: ((String) -> Unit)?) {
        performSearch = listener
    }

    /** The text typed in the box. */
    fun getText(): String = text

    /**
     * Read fresh from the EditText on every access, so it is never stale.
     */
    val text: String @JvmName("textValue") get() = binding.edtInput.text.toString()

    init {
        // Clearing the text fires the after-text-changed hook below, which refreshes the icons and
        // tells the listener about the empty string.
        binding.icClear.clicks { binding.edtInput.text.clear() }
        binding.icBack.clicks {
            // In the idle state (blank and unfocused) the leading icon starts a search by focusing
            // and opening the keyboard; in any other state it acts as back, clearing, unfocusing
            // and hiding the keyboard.
            if (text.isBlank() && !binding.edtInput.isFocused) {
                binding.edtInput.requestFocus()
                binding.edtInput.showKeyboard()
            } else {
                binding.edtInput.text.clear()
                binding.edtInput.clearFocus()
                hideKeyboard()
            }
        }
        // Views are refreshed before the listener runs, so the listener sees the icons already
        // matching the new text.
        binding.edtInput.doAfterTextChanged { updateViews(); textChangeListener?.invoke(text) }
        binding.edtInput.setOnEditorActionListener(SearchEditorActionListener(this))
        // Focus alone changes the idle state, so gaining or losing focus must refresh the views
        // even without an edit.
        binding.edtInput.onFocusChangeListener = OnFocusChangeListener { _, _ -> updateViews() }
    }

    fun updateSearchIcon() {
        // Shows the search icon only when idle, matching the focus-or-back choice made by the
        // click handler above.
        if (text.isBlank() && !binding.edtInput.isFocused) {
            binding.icBack.setImageResource(R.drawable.ic_search_gray_24dp)
        } else {
            binding.icBack.setImageResource(R.drawable.ic_back_white_24dp)
        }
    }

    fun updateInputBackground() {
        // White when idle, the parsed #F9FAFB tint as soon as there is text or focus.
        binding.llInput.backgroundTintList = ColorStateList.valueOf(
            if (!binding.edtInput.isFocused && text.isBlank()) Color.WHITE
            else Color.parseColor("#F9FAFB")
        )
    }

    fun updateClearIcon() {
        // Example: focused with text "abc" shows the clear icon; unfocused with "abc", or focused
        // with only spaces, hides it.
        val isVisible = !text.isBlank() && (binding.edtInput.isFocused)
        binding.icClear.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /** Icons and background follow the text and the focus. */
    private fun updateViews() {
        updateSearchIcon()
        updateInputBackground()
        updateClearIcon()
    }

    companion object {
        const val STABLE = 0
    }
}

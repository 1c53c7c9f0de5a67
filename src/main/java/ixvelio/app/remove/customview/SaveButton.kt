/*
 * A save control that inflates the save_button layout into itself and resolves four children,
 * throwing if any is missing. The title comes from the first styled attribute, or the common_save
 * string when that is unset or empty. The state field picks which of two clickable layouts is
 * visible, and setState re-runs refreshViews after each change. Both layouts forward taps to the
 * same clickListener, so callers hear one event whichever is showing. The counter is set on its
 * own and is unaffected by state.
 */
package ixvelio.app.remove.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import app.binding.TemplateEmptyItemViewBinding
import ixvelio.app.remove.R
import app.startup.StyleableAttrs
import app.editor.ui.SaveState
import androidx.viewbinding.ViewBindings

class SaveButton(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * Read at tap time rather than captured, so a listener set later through setOnClick or this
     * field reaches both layouts; while null, taps do nothing.
     */
    @JvmField
    var clickListener: (() -> Unit)? = null
    private val binding: TemplateEmptyItemViewBinding

    /**
     * Starts at ENABLE; init calls refreshViews so the views match it before the first setState.
     */
    private var state: SaveState = SaveState.ENABLE

    init {
        LayoutInflater.from(context).inflate(R.layout.save_button, this)
        // Each lookup throws NullPointerException naming the resource id when the inflated layout
        // lacks that child.
        val counter = ViewBindings.findChildViewById(this, R.id.counter) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.counter))
        val reachLimit = ViewBindings.findChildViewById(this, R.id.reach_limit) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.reach_limit))
        val saveAvailable = ViewBindings.findChildViewById(this, R.id.save_available) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.save_available))
        val title = ViewBindings.findChildViewById(this, R.id.title) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.title))
        // 11 marks the save button views in the shared binding class
        binding = TemplateEmptyItemViewBinding(this, counter, reachLimit, saveAvailable, title, 11)

        // The finally block recycles the TypedArray even if reading the text or the fallback
        // string throws.
        context.obtainStyledAttributes(attrs, StyleableAttrs.saveButtonAttrs, 0, 0).run {
            title.text = try {
                // Index DEFAULT_VALUE (0) of saveButtonAttrs; null or empty text both fall back to
                // common_save.
                getText(DEFAULT_VALUE).takeUnless { it.isNullOrEmpty() }
                    ?: context.getString(R.string.common_save)
            } finally {
                recycle()
            }
        }
        reachLimit.setOnClickListener {
            clickListener?.invoke()
        }
        saveAvailable.setOnClickListener {
            clickListener?.invoke()
        }
        refreshViews()
    }

    private fun refreshViews() {
        val saveAvailable = binding.thirdView as LinearLayout
        val reachLimit = binding.secondView as LinearLayout
        // ENABLE and DISABLE both show the save layout and differ only in isEnabled. REACH_LIMIT
        // leaves isEnabled untouched, which is safe because ENABLE and DISABLE each set it again.
        when (state) {
            SaveState.ENABLE -> {
                saveAvailable.isVisible = true
                saveAvailable.isEnabled = true
                reachLimit.isVisible = false
            }
            SaveState.DISABLE -> {
                saveAvailable.isVisible = true
                saveAvailable.isEnabled = false
                reachLimit.isVisible = false
            }
            SaveState.REACH_LIMIT -> {
                saveAvailable.isVisible = false
                reachLimit.isVisible = true
            }
        }
    }

    /**
     * Null hides the counter and clears its text. Any number, including 0, shows it; for example 3
     * displays "3".
     */
    fun setCounter(counter: Int?) = (binding.firstView as TextView).run {
        this.isVisible = counter != null
        this.text = counter?.toString() ?: ""
    }

    fun setOnClick(listener: (() -> Unit)?) {
        this.clickListener = listener
    }

    fun setState(state: SaveState) {
        this.state = state
        refreshViews()
    }

    private companion object {
        const val DEFAULT_VALUE = 0
    }
}

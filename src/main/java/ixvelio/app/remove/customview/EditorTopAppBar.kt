/*
 * A top bar for the editor with back, undo, redo and save controls. The constructor inflates the
 * layout, looks up the four children into a binding and wires them. Back, undo and redo share one
 * click listener class told apart by the number passed with the bar (0, 1, 2), undo also gets a
 * long-click listener, and save calls onSaveClick. The remaining methods only set the icon,
 * visibility, enabled state, save state and save counter on those children.
 */
package ixvelio.app.remove.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.TemplateEmptyItemViewBinding
import app.editor.ui.TopBarListener
import app.editor.ui.SaveState
import app.editor.ui.TopBarClickListener
import app.editor.ui.TopBarLongClickListener
import ixvelio.app.remove.R
import androidx.viewbinding.ViewBindings

class EditorTopAppBar(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    private val topBar: TemplateEmptyItemViewBinding

    /** The screen the back, undo and redo buttons act on (TopBarClickListener reads it). */
    @JvmField
    var listener: TopBarListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.top_app_bar, this)

        // Look up the inflated children; a missing one is reported by its resource name
        val btnRedo = ViewBindings.findChildViewById(this, R.id.btnRedo) as ImageButton?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.btnRedo))
        val btnUndo = ViewBindings.findChildViewById(this, R.id.btnUndo) as ImageButton?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.btnUndo))
        val imgBack = ViewBindings.findChildViewById(this, R.id.imgBack) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.imgBack))
        val tvSave = ViewBindings.findChildViewById(this, R.id.tvSave) as SaveButton?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvSave))
        topBar = TemplateEmptyItemViewBinding(this, btnRedo, btnUndo, imgBack, tvSave)

        // Each button gets its own number; the listener receives it together with this bar.
        imgBack.setOnClickListener(TopBarClickListener(this, 0))
        btnUndo.setOnClickListener(TopBarClickListener(this, 1))
        btnUndo.setOnLongClickListener(TopBarLongClickListener(this))
        btnRedo.setOnClickListener(TopBarClickListener(this, 2))
        // The lambda looks up onSaveClick at click time, so the screen can assign it after
        // construction; while it is null a click does nothing.
        tvSave.setOnClick { onSaveClick?.invoke() }
    }

    fun setBackIconRes(resId: Int) {
        (topBar.imgBack as ImageView).setImageResource(resId)
    }

    /**
     * GONE rather than INVISIBLE, so the hidden back button gives up its space in the
     * ConstraintLayout.
     */
    fun setBackButtonVisible(isVisible: Boolean) {
        (topBar.imgBack as ImageView).visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setBackButtonEnabled(isEnabled: Boolean) {
        (topBar.imgBack as ImageView).isEnabled = isEnabled
    }

    fun setUndoButtonEnabled(isEnabled: Boolean) {
        (topBar.btnUndo as ImageButton).isEnabled = isEnabled
    }

    fun setRedoButtonEnabled(isEnabled: Boolean) {
        (topBar.btnRedo as ImageButton).isEnabled = isEnabled
    }

    fun setSaveButtonState(state: SaveState) {
        (topBar.tvSave as SaveButton).setState(state)
    }

    fun setSaveButtonVisible(isVisible: Boolean) {
        (topBar.tvSave as SaveButton).visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * The count, null included, is passed to the save button unchanged.
     */
    fun setSaveCount(count: Int?) {
        (topBar.tvSave as SaveButton).setCounter(count)
    }

    /**
     * Hands out the back ImageView itself, so callers can use it beyond the setters here.
     */
    fun getBackButton(): View = topBar.imgBack as ImageView

    /** What the save button does; the screen sets it. */
    var onSaveClick: (() -> Unit)? = null

    companion object {
        /** Read by the Java listeners' companion access; carries no value. */
        @JvmField
        val DEFAULT_VALUE = 0
    }
}

/*
 * A bottom bar for the editor with a close icon, a title and a done button that is a SaveButton.
 * The constructor inflates the layout into itself, looks up the three children and stores them in
 * a binding, then routes both clicks to whatever callbacks object is set when the click happens.
 * The public setters only pass enabled state, a counter and the title on to those children.
 */
package ixvelio.app.remove.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.VideoThumbnailBinding
import ixvelio.app.remove.customview.EditorBottomBarCallbacks
import app.editor.ui.SaveState
import ixvelio.app.remove.R
import androidx.viewbinding.ViewBindings

class EditorBottomBar(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding: VideoThumbnailBinding
    /**
     * Read at click time, so it may be set or replaced after construction; while it is null both
     * clicks do nothing.
     */
    var callbacks: EditorBottomBarCallbacks? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.editor_bottom_bar, this)
        // Look up the inflated children; a missing one is reported by its resource name
        val closeView = ViewBindings.findChildViewById(this, R.id.close) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.close))
        val doneButton = ViewBindings.findChildViewById(this, R.id.done) as SaveButton?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.done))
        val titleView = ViewBindings.findChildViewById(this, R.id.title) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.title))
        binding = VideoThumbnailBinding(this, closeView, doneButton, titleView, 5)

        closeView.setOnClickListener { callbacks?.onCloseClick() }
        doneButton.setOnClick { callbacks?.onDoneClick() }
    }

    private fun setButtonDoneState(state: SaveState) {
        (binding.thumbnailBackground as SaveButton).setState(state)
    }

    /**
     * Maps the flag onto the SaveButton's SaveState; only ENABLE and DISABLE are produced here.
     */
    fun setButtonDoneEnabled(isEnabled: Boolean) {
        setButtonDoneState(if (isEnabled) SaveState.ENABLE else SaveState.DISABLE)
    }

    /**
     * The count, null included, goes to the done button unchanged.
     */
    fun setCount(count: Int?) {
        (binding.thumbnailBackground as SaveButton).setCounter(count)
    }

    fun setTitle(title: String) {
        (binding.videoView as TextView).text = title
    }
}

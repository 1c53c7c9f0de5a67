package ixvelio.app.remove.customview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.objectselect.DetectedObjectAdapter
import ixvelio.app.remove.R

/**
 * The object remover's automatic tool: the objects the scan found, as a row of thumbnails the user
 * taps to select for removal, with a spinner while the scan runs and a message when it found none.
 * The screen fills [adapter] and [pendingObjects]; the view only shows them.
 */
class AutoAiToolView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /** The detected objects shown in the row, with their selected and removed marks. */
    @JvmField
    val adapter = DetectedObjectAdapter()

    /** The objects of the latest scan, kept as the screen handed them over. */
    @JvmField
    val pendingObjects = ArrayList<Any?>()

    private val list = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = this@AutoAiToolView.adapter
        overScrollMode = View.OVER_SCROLL_NEVER
    }

    private val loading = ProgressBar(context).apply { visibility = View.GONE }

    private val emptyText = TextView(context).apply {
        setText(R.string.remove_object_no_object_found)
        gravity = Gravity.CENTER
        visibility = View.GONE
    }

    init {
        orientation = VERTICAL
        val frame = FrameLayout(context)
        frame.addView(list, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        frame.addView(loading, FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        frame.addView(emptyText, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(frame, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /** Shows the "nothing found" message instead of the row (or the row again). */
    fun setEmpty(empty: Boolean) {
        emptyText.visibility = if (empty) View.VISIBLE else View.GONE
        list.visibility = if (empty) View.INVISIBLE else View.VISIBLE
    }

    /** The spinner shown while the objects are being scanned. */
    fun setLoadingVisibility(visible: Boolean) {
        loading.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Redraws the row after the adapter's items or marks changed; no visible object means empty. */
    fun refreshView() {
        adapter.notifyDataSetChanged()
        setEmpty(adapter.visibleItems.isEmpty())
    }

    /** Marks the suggested objects (by mask id) as selected, or unselects them. */
    fun setSuggestions(maskIds: List<*>, selected: Boolean) {
        setMaskSelected(maskIds, selected)
    }

    /** Selects or unselects the objects with these mask ids, as a tap on the picture does. */
    fun setMaskSelected(maskIds: List<*>, selected: Boolean) {
        val ids = maskIds.mapNotNull { it?.toString() }.toSet()
        if (ids.isNotEmpty()) adapter.updateSelection(ids, selected)
    }

}

package ixvelio.app.remove.customview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.objectselect.DetectedObjectAdapter
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.DetectObjectModel

/**
 * The object remover's list of the objects the AI found in the photo: one thumbnail a mask
 * ([adapter]); a tap selects or deselects that mask. While detection runs a spinner shows, and
 * with nothing found a short message does.
 *
 * The screen fills [pendingObjects] and the adapter's items, then calls [refreshView]; the
 * suggested masks are selected through [setSuggestions].
 */
class AutoAiToolView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** The objects of the last detection, as the screen handed them over. */
    @JvmField
    val pendingObjects: ArrayList<DetectObjectModel> = ArrayList()

    /** The thumbnails of the detected masks, with their selected and removed mask ids. */
    @JvmField
    val adapter: DetectedObjectAdapter = DetectedObjectAdapter().apply {
        items = ArrayList<DetectObjectModel>()
        maskBitmaps = LinkedHashMap<Any?, Any?>()
        disabledMaskIds = LinkedHashSet<Any?>()
        selectedMaskIds = LinkedHashSet<Any?>()
    }

    private val list = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = this@AutoAiToolView.adapter
        clipToPadding = false
        val pad = (8 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
    }

    private val loading = ProgressBar(context).apply { visibility = View.GONE }

    private val emptyView = TextView(context).apply {
        setText(R.string.auto_ai_no_objects)
        gravity = Gravity.CENTER
        visibility = View.GONE
    }

    private var empty = false

    init {
        addView(list, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(emptyView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(loading, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    /** Redraws the list and shows the empty message when no object is left to show. */
    fun refreshView() {
        adapter.notifyDataSetChanged()
        val nothingToShow = empty || adapter.visibleItems.isEmpty()
        emptyView.visibility = if (nothingToShow && loading.visibility != View.VISIBLE) View.VISIBLE else View.GONE
        list.visibility = if (nothingToShow) View.INVISIBLE else View.VISIBLE
    }

    /** Whether the detection found nothing. */
    fun setEmpty(isEmpty: Boolean) {
        empty = isEmpty
        refreshView()
    }

    /** Shows or hides the spinner of a running detection. */
    fun setLoadingVisibility(visible: Boolean) {
        loading.visibility = if (visible) View.VISIBLE else View.GONE
        refreshView()
    }

    /**
     * Marks the masks [maskIds] as selected (or not, per [selected]) in the list, and scrolls to
     * the first of them when selecting.
     */
    fun setSuggestions(maskIds: List<*>, selected: Boolean) {
        if (maskIds.isEmpty()) return
        setMaskSelected(maskIds, selected)
        if (selected) {
            val first = adapter.items.indexOfFirst { (it as DetectObjectModel).requiredMaskId in maskIds }
            if (first >= 0) list.scrollToPosition(first)
        }
    }

    /** Selects or deselects the masks [maskIds] in the list. */
    fun setMaskSelected(maskIds: List<*>, selected: Boolean) {
        adapter.updateSelection(maskIds.toSet(), selected)
    }
}

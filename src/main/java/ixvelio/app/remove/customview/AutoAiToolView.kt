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
 * The remove-object screen's list of the objects the server detected in the photo: one row of
 * thumbnails that the user taps to select objects, a spinner while the detection runs and a line
 * of text when nothing was found.
 */
class AutoAiToolView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The detected objects last handed to the view, removed ones included. */
    @JvmField
    val pendingObjects = ArrayList<Any?>()

    /** The thumbnails' adapter; its lists and id sets start empty. */
    @JvmField
    val adapter = DetectedObjectAdapter().apply {
        items = ArrayList<Any?>()
        maskBitmaps = LinkedHashMap<Any?, Any?>()
        disabledMaskIds = LinkedHashSet<Any?>()
        selectedMaskIds = LinkedHashSet<Any?>()
    }

    /** Ids of the objects suggested for removal, as the last setSuggestions gave them. */
    var suggestions: List<Any?> = emptyList()
        private set

    private val list = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = this@AutoAiToolView.adapter
    }

    private val loading = ProgressBar(context).apply { visibility = View.GONE }

    private val emptyText = TextView(context).apply {
        setText(R.string.auto_ai_no_object_detected)
        gravity = Gravity.CENTER
        visibility = View.GONE
    }

    init {
        addView(list, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(loading, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(emptyText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    /** Shows the spinner (true) or hides it. */
    fun setLoadingVisibility(visible: Boolean) {
        loading.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) emptyText.visibility = View.GONE
    }

    /** True shows the "nothing detected" text instead of the list. */
    fun setEmpty(empty: Boolean) {
        emptyText.visibility = if (empty) View.VISIBLE else View.GONE
        list.visibility = if (empty) View.INVISIBLE else View.VISIBLE
    }

    /** Redraws the list after its items changed; an all-removed list counts as empty. */
    fun refreshView() {
        val visible = adapter.getVisibleItems()
        setEmpty(visible.isEmpty())
        adapter.notifyDataSetChanged()
    }

    /**
     * The objects suggested for removal; with [select] they are selected in the list at once
     * (the ids are the objects' mask ids).
     */
    fun setSuggestions(ids: List<Any?>, select: Boolean) {
        suggestions = ids
        if (select && ids.isNotEmpty()) {
            val maskIds = LinkedHashSet<Any?>()
            for (item in adapter.items) {
                val model = item as? DetectObjectModel ?: continue
                if (ids.contains(model.requiredMaskId) || ids.contains(model)) maskIds.add(model.requiredMaskId)
            }
            adapter.updateSelection(maskIds, true)
        }
    }
}

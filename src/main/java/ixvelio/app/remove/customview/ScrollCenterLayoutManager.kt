/*
 * A LinearLayoutManager that centres the target item on both scroll paths. Instant scrolls offset
 * the item by half the width difference. Smooth scrolls reuse one CenterSmoothScroller, retargeted
 * on each call.
 */
package ixvelio.app.remove.customview

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.editor.ui.CenterSmoothScroller

class ScrollCenterLayoutManager(context: Context, hz: Int, desc: Boolean) :
    LinearLayoutManager(context, hz, desc) {
    private val smoothScroller: CenterSmoothScroller = CenterSmoothScroller(context)

    override fun scrollToPosition(p: Int) {
        // Returns without scrolling at all when the item has no laid-out view.
        val view = findViewByPosition(p) ?: return
        // For example, width 1080 and child width 200 give an offset of 440.
        val start = width / 2 - view.width / 2
        scrollToPositionWithOffset(p, start)
    }

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State,
        position: Int
    ) {
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }
}

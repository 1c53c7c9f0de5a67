package views

import android.view.View
import ui.setOnSingleClickListener

/**
 * Hides this view after [delayMillis] and then runs [onHidden]. Nothing happens if the view's
 * message queue is gone (the view was detached) before then.
 */
fun View.hideAfter(delayMillis: Long, onHidden: () -> Unit = {}) {
    postDelayed({
        visibility = View.GONE
        onHidden()
    }, delayMillis)
}

/** Sets a click listener that ignores repeated taps; see [setOnSingleClickListener]. */
fun View.setClickListener(action: (View) -> Unit) = setOnSingleClickListener(action)

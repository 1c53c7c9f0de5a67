package ui

import android.app.Activity
import android.os.SystemClock
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

/** Taps closer together than this on one view count as one. */
const val DEFAULT_CLICK_INTERVAL_MS = 600L

/**
 * Runs [action] for a tap unless the previous accepted tap on the same view came less than
 * [intervalMillis] earlier, so a double tap does not open a screen twice.
 */
private class SingleClickListener(
    private val intervalMillis: Long,
    private val action: (View) -> Unit,
) : View.OnClickListener {
    private var lastClickAt = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickAt != 0L && now - lastClickAt < intervalMillis) return
        lastClickAt = now
        action(v)
    }
}

/** Sets a click listener that ignores repeated taps within [intervalMillis]. */
fun View.setOnSingleClickListener(intervalMillis: Long, action: (View) -> Unit) {
    setOnClickListener(SingleClickListener(intervalMillis, action))
}

/** Sets a click listener that ignores repeated taps within [DEFAULT_CLICK_INTERVAL_MS]. */
fun View.setOnSingleClickListener(action: (View) -> Unit) =
    setOnSingleClickListener(DEFAULT_CLICK_INTERVAL_MS, action)

/**
 * Runs [action] with this view once it has a non-zero measured size: at once when it already has
 * one, otherwise after the next layout pass that gives it one.
 */
fun <T : View> T.afterMeasured(action: (T) -> Unit) {
    if (measuredWidth > 0 && measuredHeight > 0) {
        action(this)
        return
    }
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (measuredWidth > 0 && measuredHeight > 0) {
                if (viewTreeObserver.isAlive) viewTreeObserver.removeOnGlobalLayoutListener(this)
                action(this@afterMeasured)
            }
        }
    })
}

/**
 * Lets the content draw behind the system bars and pads the content view by the bars' insets, so
 * the screen uses the whole display while nothing sits under a bar. Call after setContentView.
 */
fun Activity.setupWindow() {
    val window = window ?: return
    WindowCompat.setDecorFitsSystemWindows(window, false)
    val content = findViewById<View>(android.R.id.content) ?: return
    val start = content.paddingLeft
    val top = content.paddingTop
    val end = content.paddingRight
    val bottom = content.paddingBottom
    ViewCompat.setOnApplyWindowInsetsListener(content) { view, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(start + bars.left, top + bars.top, end + bars.right, bottom + bars.bottom)
        insets
    }
    ViewCompat.requestApplyInsets(content)
}

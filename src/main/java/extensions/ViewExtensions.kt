package extensions

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import ui.setOnSingleClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/** Debounced click: see [setOnSingleClickListener]. */
fun View.onClick(action: (View) -> Unit) = setOnSingleClickListener(action)

/** Debounced click: see [setOnSingleClickListener]. */
fun View.setOnClick(action: (View) -> Unit) = setOnSingleClickListener(action)

/** Debounced click: see [setOnSingleClickListener]. */
fun View.clicks(action: (View) -> Unit) = setOnSingleClickListener(action)

/** Debounced click: see [setOnSingleClickListener]. */
fun View.setClickAction(action: (View) -> Unit) = setOnSingleClickListener(action)

/** Debounced click: see [setOnSingleClickListener]. */
fun View.setDebouncedClick(action: (View) -> Unit) = setOnSingleClickListener(action)

/** Debounced click: see [setOnSingleClickListener]. */
fun View.setDebouncedClickListener(action: (View) -> Unit) = setOnSingleClickListener(action)

/** Shows the soft keyboard for this view, taking focus first. */
fun View.showKeyboard() {
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/** Hides the soft keyboard shown for this view's window. */
fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
    imm.hideSoftInputFromWindow(windowToken, 0)
}

/** Hides the soft keyboard for whatever view of this activity has focus. */
fun Activity.hideKeyboard() {
    (currentFocus ?: window?.decorView)?.hideKeyboard()
}

/**
 * A coroutine scope bound to this view: the view tree's lifecycle scope when the view sits in a
 * lifecycle-aware window, otherwise a main-thread scope kept on the view and cancelled when the
 * view is detached.
 */
fun View.viewScope(): CoroutineScope {
    findViewTreeLifecycleOwner()?.let { return it.lifecycleScope }
    (getTag(VIEW_SCOPE_TAG) as? CoroutineScope)?.let { return it }
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    setTag(VIEW_SCOPE_TAG, scope)
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) = Unit

        override fun onViewDetachedFromWindow(v: View) {
            v.removeOnAttachStateChangeListener(this)
            (v.getTag(VIEW_SCOPE_TAG) as? CoroutineScope)?.cancel()
            v.setTag(VIEW_SCOPE_TAG, null)
        }
    })
    return scope
}

/** Key of the view tag holding the fallback scope of [viewScope]. */
private val VIEW_SCOPE_TAG = "extensions.viewScope".hashCode() or 0x7F000000

/**
 * The picture of this view. With [copy] false an ImageView showing a bitmap hands back that bitmap
 * itself; otherwise the view is drawn into a new ARGB_8888 bitmap of its size. Null while the view
 * has no size yet.
 */
fun View.captureBitmap(copy: Boolean = true): Bitmap? {
    if (!copy && this is ImageView) {
        (drawable as? BitmapDrawable)?.bitmap?.takeIf { !it.isRecycled }?.let { return it }
    }
    if (width <= 0 || height <= 0) return null
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    draw(Canvas(bitmap))
    return bitmap
}

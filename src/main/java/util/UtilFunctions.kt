package util

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.gson.Gson
import extensions.recycleBitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** This view's parent view; a view without a parent view is its own container. */
fun View.findParentView(): View = parent as? View ?: this

/**
 * Runs [block] whenever this owner is at least STARTED: it is cancelled when the owner stops and
 * starts again from the top when it is started again.
 */
fun LifecycleOwner.launchOnLifecycle(block: suspend CoroutineScope.() -> Unit): Job =
    lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.STARTED, block) }

/** Copies every extra of [source] into this intent; a source without extras changes nothing. */
fun Intent.copyExtras(source: Intent?): Intent {
    source?.extras?.let { putExtras(it) }
    return this
}

/** Shared serializer for [toJson]. */
private val gson: Gson by lazy { Gson() }

/** The value as JSON text; null gives "null". */
fun toJson(value: Any?): String = gson.toJson(value)

/** Recycles the bitmap unless it is null or already recycled. */
fun Bitmap?.safeRecycle() = recycleBitmap()

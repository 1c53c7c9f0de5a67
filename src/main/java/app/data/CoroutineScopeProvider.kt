package app.data

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.SystemClock
import android.util.Size
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.billing.AppConfig
import editor.menu.callbacks.EditorItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named
import kotlin.math.roundToInt

/**
 * Small helpers the screens share: the coroutine scope that belongs to a view or a screen, clicks
 * that ignore a quick second tap, delayed view work, the keyboard, and a few size and lookup
 * helpers.
 */
object CoroutineScopeProvider {

    /** Taps closer together than this on one view count as one. */
    private const val CLICK_INTERVAL_MS = 500L

    // ---- scopes ----

    /**
     * The scope of the screen [view] is shown in: the lifecycle scope of its view-tree lifecycle
     * owner (the fragment's view or the activity), or of the activity it belongs to. A view not
     * attached to any screen gets a main-thread scope of its own.
     */
    @JvmStatic
    fun getScope(view: View): CoroutineScope {
        view.findViewTreeLifecycleOwner()?.let { return it.lifecycleScope }
        (findActivityOrNull(view.context) as? LifecycleOwner)?.let { return it.lifecycleScope }
        return MainScope()
    }

    @JvmStatic
    fun getViewScope(view: View): CoroutineScope = getScope(view)

    @JvmStatic
    fun scopeOf(view: View): CoroutineScope = getScope(view)

    @JvmStatic
    fun scope(view: View): CoroutineScope = getScope(view)

    /**
     * Starts [block] in the lifecycle scope of [owner]; it is cancelled when the owner is
     * destroyed.
     */
    @JvmStatic
    fun launchInScope(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): Job =
        owner.lifecycleScope.launch(block = block)

    // ---- clicks ----

    /**
     * Sets a click listener on [view] that hands the clicked view to [onClick]; a second tap within
     * half a second of the last one handled is ignored.
     */
    @JvmStatic
    fun setOnClick(view: View, onClick: (View) -> Any?) {
        var lastClick = 0L
        view.setOnClickListener { clicked ->
            val now = SystemClock.elapsedRealtime()
            if (now - lastClick >= CLICK_INTERVAL_MS) {
                lastClick = now
                onClick(clicked)
            }
        }
    }

    @JvmStatic
    fun bindClick(view: View, onClick: (View) -> Any?) = setOnClick(view, onClick)

    @JvmStatic
    fun setOnClickAction(view: View, onClick: (View) -> Any?) = setOnClick(view, onClick)

    // ---- delayed view work ----

    /** Runs [action] on the view's thread after [delayMillis], unless the view is gone by then. */
    @JvmStatic
    fun postDelayed(view: View, delayMillis: Long, action: () -> Any?) {
        view.postDelayed({ if (view.isAttachedToWindow) action() }, delayMillis)
    }

    @JvmStatic
    fun runDelayed(view: View, delayMillis: Long, action: () -> Any?) = postDelayed(view, delayMillis, action)

    // ---- keyboard and context ----

    /** Hides the soft keyboard if [view]'s window has it open. */
    @JvmStatic
    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** The activity behind [context], unwrapping context wrappers; throws when there is none. */
    @JvmStatic
    fun findActivity(context: Context): Activity =
        findActivityOrNull(context)
            ?: throw IllegalStateException("No activity behind context $context")

    private fun findActivityOrNull(context: Context): Activity? {
        var current: Context? = context
        while (current != null) {
            if (current is Activity) return current
            current = (current as? ContextWrapper)?.baseContext
        }
        return null
    }

    // ---- editor helpers ----

    /** Whether two editor tools are the same tool. */
    @JvmStatic
    fun isSameTool(first: Any?, second: Any?): Boolean = first == second

    /**
     * A layer is a sample while it is a placeholder of the template (replaceable) that the user
     * has not replaced yet.
     */
    @JvmStatic
    fun isSample(item: EditorItem): Boolean = item.isReplaceable && !item.wasReplaced

    /**
     * The largest size with the width-to-height ratio [realRatio] that fits in [width] x [height].
     */
    @JvmStatic
    fun fitSize(realRatio: Float, width: Int, height: Int): Size {
        if (realRatio <= 0f || width <= 0 || height <= 0) return Size(width, height)
        val boxRatio = width.toFloat() / height
        return if (realRatio > boxRatio) {
            Size(width, (width / realRatio).roundToInt().coerceAtLeast(1))
        } else {
            Size((height * realRatio).roundToInt().coerceAtLeast(1), height)
        }
    }

    /**
     * The user's cut-out object as the replaceable picture layer of a template of size
     * aspectRatio: fitted into the canvas and centred.
     */
    @JvmStatic
    fun createConcept(
        data: ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData,
        aspectRatio: ixvelio.app.remove.melvovan.data.template.AspectRatio,
    ): ixvelio.app.remove.melvovan.data.template.Concept {
        val box = data.objectBox
        val size = fitSize(box.width().toFloat() / box.height().coerceAtLeast(1), aspectRatio.width, aspectRatio.height)
        return ixvelio.app.remove.melvovan.data.template.Concept(
            id = "concept_object",
            type = "image",
            image = ixvelio.app.remove.melvovan.data.template.Image(
                path = data.objecturi.toString(),
                width = size.width,
                height = size.height,
                originPath = data.originUri.toString(),
            ),
            position = ixvelio.app.remove.melvovan.data.template.Position(
                center = ixvelio.app.remove.melvovan.data.template.Position.Center(aspectRatio.width / 2f, aspectRatio.height / 2f),
            ),
            isReplaceable = true,
            label = data.label,
        )
    }

    /** The image size limits (free and premium) of the image tools. */
    @JvmStatic
    fun getConfig() = AppConfig.imageConfig()

    /** The Koin qualifier a worker is registered under: its class name. */
    @JvmStatic
    fun wrap(workerClassName: String): Qualifier = named(workerClassName)

    // ---- sign-in ----

    /**
     * A sign-in button: the label [host] in a clickable box; [type] tells the sign-in kinds apart
     * for accessibility, and a tap runs [content].
     */
    @Composable
    @JvmStatic
    fun LoginButton(host: String, type: Int, content: () -> Unit, modifier: Modifier) {
        Box(
            modifier = modifier
                .clickable(role = Role.Button, onClickLabel = "sign-in $type", onClick = content)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            contentAlignment = Alignment.Center,
        ) {
            BasicText(text = host)
        }
    }

    /**
     * Moves [watermark] onto the bottom end corner of where [view] shows [bitmap] (fitted and
     * centred in the view), so that the mark sits on the picture rather than on the empty margin.
     */
    @JvmStatic
    fun applyBitmap(watermark: View, view: View, bitmap: android.graphics.Bitmap) {
        if (view.width == 0 || view.height == 0 || bitmap.width == 0 || bitmap.height == 0) return
        val scale = minOf(view.width.toFloat() / bitmap.width, view.height.toFloat() / bitmap.height)
        val shownRight = view.left + (view.width + bitmap.width * scale) / 2f
        val shownBottom = view.top + (view.height + bitmap.height * scale) / 2f
        watermark.x = shownRight - watermark.width
        watermark.y = shownBottom - watermark.height
    }
}

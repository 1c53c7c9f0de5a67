package app.core2

import kotlin.experimental.ExperimentalTypeInference
import android.app.Activity
import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.RectF
import android.util.Range
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.Toast
import androidx.annotation.RawRes
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import ui.afterMeasured
import extensions.captureBitmap
import extensions.collectWithLifecycle
import extensions.cropToBase64
import extensions.getStringByName
import extensions.hideKeyboard
import extensions.isNetworkAvailable
import extensions.isValidImagePath
import extensions.loadBitmapFromPath
import extensions.parseColor
import extensions.readRawText
import extensions.recycleBitmap
import extensions.sendEmail
import extensions.toBase64
import utils.toBitmap
import ixvelio.app.remove.network.model.CustomResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import retrofit2.Response
import kotlin.reflect.KClass
import api.integrity.safeApiCall as checkedCall
import extensions.isFullUrl as isHttpUrl

/**
 * Static helpers shared by Java and Kotlin screens: null-safe flags, colours, bitmaps, network
 * calls wrapped into [CustomResult], lifecycle-bound collection and Koin lookups. Most members
 * forward to the extension functions in the `extensions` package so each behaviour is written
 * once.
 */
object ColorUtils {

    // ---- Flags and values ----------------------------------------------------------------------

    /** True only for a non-null true. */
    @JvmStatic
    fun isTrue(value: Boolean?): Boolean = value == true

    /** The flag, or false when it is null. */
    @JvmStatic
    fun orFalse(value: Boolean?): Boolean = value ?: false

    /** The flag as a plain boolean; null reads as false. */
    @JvmStatic
    fun toBoolean(value: Boolean?): Boolean = value == true

    /** The flag as a non-null value for untyped callers; null reads as false. */
    @JvmStatic
    fun wrapValue(value: Boolean?): Boolean = value == true

    /** The number of steps between the lower and the upper end of [range], as a float. */
    @JvmStatic
    fun length(range: Range<Int>): Float = range.upper.toFloat() - range.lower.toFloat()

    /**
     * An option name without its leading dashes: "--size" and "-s" give "size" and "s". Null stays
     * null.
     */
    @JvmStatic
    fun normalizeKey(name: String?): String? = when {
        name == null -> null
        name.startsWith("--") -> name.substring(2)
        name.startsWith("-") -> name.substring(1)
        else -> name
    }

    /** Parses a colour code; 0 for a null or unreadable code. See [extensions.parseColor]. */
    @JvmStatic
    fun parseColor(code: String?): Int = code.parseColor()

    /** Service keys the home screen knows how to open. */
    private val SUPPORTED_SERVICES = setOf(
        "remove_object", "remove_text", "remove_wire", "one_touch", "enhance_image", "enhance_video",
        "restyle", "anime", "remove_background", "sky_wizard", "restoration", "passport_maker",
        "editor", "editor_preview", "snap_bg", "filters",
    )

    /** Whether the app has a screen for the service [key]. */
    @JvmStatic
    fun isSupportedService(key: String?): Boolean = key != null && key in SUPPORTED_SERVICES

    // ---- Paths, strings and resources ----------------------------------------------------------

    /** Whether the text is an http or https address. */
    @JvmStatic
    fun isFullUrl(url: String?): Boolean = isHttpUrl(url)

    /** Whether a Uri path points into the remote template images ("…/templates/…"). */
    @JvmStatic
    fun isTemplatePath(path: String?): Boolean =
        path != null && (path.contains("/templates/") || path.startsWith("templates/"))

    /** Whether the path names an image file that can be uploaded as it is. */
    @JvmStatic
    fun isValidPath(path: String?): Boolean = path.isValidImagePath()

    /** The string resource named [name]; null when there is none. */
    @JvmStatic
    fun getString(context: Context, name: String?): String? = context.getStringByName(name)

    /** The whole text of a raw resource. */
    @JvmStatic
    fun readRawResource(resources: Resources, @RawRes id: Int): String = readRawText(resources, id)

    /** Opens the mail app with a new message carrying [subject]. */
    @JvmStatic
    fun sendEmail(context: Context, subject: String) = context.sendEmail(subject)

    // ---- Network state and calls ---------------------------------------------------------------

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean = context.isNetworkAvailable()

    @JvmStatic
    fun hasConnection(context: Context): Boolean = context.isNetworkAvailable()

    /** Runs a retrofit call and wraps its outcome; see [api.integrity.safeApiCall]. */
    @OptIn(ExperimentalTypeInference::class)
    @OverloadResolutionByLambdaReturnType
    @JvmStatic
    suspend fun <T> safeApiCall(apiCall: suspend () -> Response<T>): CustomResult<T> = checkedCall(apiCall)

    /** Untyped form: a Response is checked, a CustomResult passes through, any other value is a success. */
    @OptIn(ExperimentalTypeInference::class)
    @OverloadResolutionByLambdaReturnType
    @JvmStatic
    @JvmName("safeApiCallUntyped")
    suspend fun safeApiCall(apiCall: suspend () -> Any?): CustomResult<Any?> = checkedCall(apiCall)

    @OptIn(ExperimentalTypeInference::class)

    @OverloadResolutionByLambdaReturnType

    @JvmStatic
    suspend fun <T> safeCall(apiCall: suspend () -> Response<T>): CustomResult<T> = checkedCall(apiCall)

    @OptIn(ExperimentalTypeInference::class)

    @OverloadResolutionByLambdaReturnType

    @JvmStatic
    @JvmName("safeCallUntyped")
    suspend fun safeCall(apiCall: suspend () -> Any?): CustomResult<Any?> = checkedCall(apiCall)

    @OptIn(ExperimentalTypeInference::class)

    @OverloadResolutionByLambdaReturnType

    @JvmStatic
    suspend fun <T> callApi(apiCall: suspend () -> Response<T>): CustomResult<T> = checkedCall(apiCall)

    @OptIn(ExperimentalTypeInference::class)

    @OverloadResolutionByLambdaReturnType

    @JvmStatic
    @JvmName("callApiUntyped")
    suspend fun callApi(apiCall: suspend () -> Any?): CustomResult<Any?> = checkedCall(apiCall)

    /** An upload call, run on the IO dispatcher and wrapped like [safeApiCall]. */
    @OptIn(ExperimentalTypeInference::class)
    @OverloadResolutionByLambdaReturnType
    @JvmStatic
    suspend fun <T> callUploadApi(apiCall: suspend () -> Response<T>): CustomResult<T> =
        withContext(Dispatchers.IO) { checkedCall(apiCall) }

    @OptIn(ExperimentalTypeInference::class)

    @OverloadResolutionByLambdaReturnType

    @JvmStatic
    @JvmName("callUploadApiUntyped")
    suspend fun callUploadApi(apiCall: suspend () -> Any?): CustomResult<Any?> =
        withContext(Dispatchers.IO) { checkedCall(apiCall) }

    /** A call run on the IO dispatcher and wrapped like [safeApiCall]. */
    @JvmStatic
    suspend fun <T> runOnIo(apiCall: suspend () -> Response<T>): CustomResult<T> =
        withContext(Dispatchers.IO) { checkedCall(apiCall) }

    @JvmStatic
    @JvmName("runOnIoUntyped")
    suspend fun runOnIo(apiCall: suspend () -> Any?): CustomResult<Any?> =
        withContext(Dispatchers.IO) { checkedCall(apiCall) }

    @JvmStatic
    suspend fun <T> withIo(apiCall: suspend () -> Response<T>): CustomResult<T> =
        withContext(Dispatchers.IO) { checkedCall(apiCall) }

    @JvmStatic
    @JvmName("withIoUntyped")
    suspend fun withIo(apiCall: suspend () -> Any?): CustomResult<Any?> =
        withContext(Dispatchers.IO) { checkedCall(apiCall) }

    @JvmStatic
    suspend fun <T> resultOf(apiCall: suspend () -> Response<T>): CustomResult<T> = checkedCall(apiCall)

    @JvmStatic
    @JvmName("resultOfUntyped")
    suspend fun resultOf(apiCall: suspend () -> Any?): CustomResult<Any?> = checkedCall(apiCall)

    /** Untyped call for Java coroutine bodies; the result is always a [CustomResult]. */
    @JvmStatic
    suspend fun execute(apiCall: suspend () -> Any?): CustomResult<Any?> = checkedCall(apiCall)

    // ---- Bitmaps -------------------------------------------------------------------------------

    /** Decodes base64 image text or downloads an http(s) image; null when not decodable. */
    @JvmStatic
    fun decodeBitmap(image: String?): Bitmap? = extensions.decodeBitmap(image)

    /** Decodes an image given as base64, an address, a Uri or a path, off the main thread. */
    @JvmStatic
    suspend fun decodeBitmap(context: Context, image: String?): Bitmap? = extensions.decodeBitmap(context, image)

    @JvmStatic
    suspend fun loadBitmap(context: Context, image: String?): Bitmap? = extensions.decodeBitmap(context, image)

    /**
     * Downloads and decodes the image at [imageUrl] (base64 text is accepted too) off the main
     * thread. [bitmapUtils] is the caller's bitmap helper; decoding does not need it.
     */
    @JvmStatic
    suspend fun decodeFromUrl(bitmapUtils: Any? = null, imageUrl: String): Bitmap? =
        withContext(Dispatchers.IO) { extensions.decodeBitmap(imageUrl) }

    /**
     * Decodes base64 image text or an http(s) image.
     * @throws IllegalArgumentException when it is not a decodable image.
     */
    @JvmStatic
    fun toBitmap(image: String): Bitmap = image.toBitmap()

    /** Decodes base64 image text (a mask, for example); null when not decodable. */
    @JvmStatic
    fun base64ToBitmap(context: Context?, encoded: String?): Bitmap? = extensions.decodeBitmap(encoded)

    /** The bitmap as base64 PNG text. */
    @JvmStatic
    fun toEncodedString(bitmap: Bitmap, context: Context?): String = bitmap.toBase64()

    /** The [bounds] area of [bitmap] as base64 PNG text; null when the area is empty. */
    @JvmStatic
    fun cropToBase64(bitmap: Bitmap?, context: Context?, bounds: RectF): String = bitmap?.cropToBase64(bounds).orEmpty()

    /**
     * Loads the image at a file path or Uri string, or given as its text (base64, or the address
     * of an image, as an erase's result holds it); null when it cannot be read.
     */
    @JvmStatic
    fun fetchSuggestions(context: Context, path: String?): Bitmap? =
        if (path != null && (path.startsWith("/") || path.startsWith("content://") || path.startsWith("file://"))) {
            loadBitmapFromPath(context, path)
        } else {
            extensions.decodeBitmap(path)
        }

    /** Recycles the bitmap unless it is null or already recycled. */
    @JvmStatic
    fun recycleBitmap(bitmap: Bitmap?) = bitmap.recycleBitmap()

    /** The picture of [view]; see [extensions.captureBitmap]. */
    @JvmStatic
    fun getBitmap(view: View, copy: Boolean): Bitmap? = view.captureBitmap(copy)

    // ---- Views, dialogs and animations ---------------------------------------------------------

    /** A spinner rotation: one full turn a second around the view's centre, repeated forever. */
    @JvmStatic
    fun loadingAnimation(): RotateAnimation = RotateAnimation(
        0f, 360f,
        Animation.RELATIVE_TO_SELF, 0.5f,
        Animation.RELATIVE_TO_SELF, 0.5f,
    ).apply {
        duration = 1000L
        repeatCount = Animation.INFINITE
        repeatMode = Animation.RESTART
        interpolator = LinearInterpolator()
    }

    /** The loading spinner animation; see [loadingAnimation]. */
    @JvmStatic
    fun defaultState(): RotateAnimation = loadingAnimation()

    /** Runs [action] with [view] once it has been measured. */
    @JvmStatic
    fun <T : View> afterMeasured(view: T, action: (T) -> Unit) = view.afterMeasured(action)

    /**
     * Clears the screen before a result dialog: hides the keyboard and dismisses every dialog
     * fragment the activity is showing.
     */
    @JvmStatic
    fun prepareForDialog(activity: FragmentActivity) {
        activity.hideKeyboard()
        val manager = activity.supportFragmentManager
        if (manager.isStateSaved) return
        manager.fragments.filterIsInstance<DialogFragment>().forEach { it.dismissAllowingStateLoss() }
    }

    /** Tells the user that the selected object was removed. */
    @JvmStatic
    fun showRemovedMessage(activity: Activity) {
        Toast.makeText(activity, "Object removed", Toast.LENGTH_SHORT).show()
    }

    /**
     * Puts the window's status and navigation bar colours back to the activity theme's values,
     * undoing the dimming applied while a blocking operation ran.
     */
    @JvmStatic
    fun restoreColors(activity: Activity) {
        val window = activity.window ?: return
        val attrs = activity.theme.obtainStyledAttributes(
            intArrayOf(android.R.attr.statusBarColor, android.R.attr.navigationBarColor)
        )
        try {
            @Suppress("DEPRECATION")
            window.statusBarColor = attrs.getColor(0, window.statusBarColor)
            @Suppress("DEPRECATION")
            window.navigationBarColor = attrs.getColor(1, window.navigationBarColor)
        } finally {
            attrs.recycle()
        }
    }

    /** A back arrow button for a screen's top bar. */
    @Composable
    fun ActionButton(onClick: () -> Unit) {
        IconButton(onClick = onClick) {
            Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
        }
    }

    // ---- Lifecycle-bound collection ------------------------------------------------------------

    @JvmStatic
    fun <T> collectIn(flow: Flow<T>, owner: LifecycleOwner, action: (T) -> Unit): Job =
        flow.collectWithLifecycle(owner, Lifecycle.State.STARTED, action)

    @JvmStatic
    fun <T> observe(flow: Flow<T>, owner: LifecycleOwner, action: (T) -> Unit): Job =
        flow.collectWithLifecycle(owner, Lifecycle.State.STARTED, action)

    @JvmStatic
    fun <T> collectWithLifecycle(flow: Flow<T>, owner: LifecycleOwner, state: Lifecycle.State, action: (T) -> Unit): Job =
        flow.collectWithLifecycle(owner, state, action)

    @JvmStatic
    fun <T> collectStateWithLifecycle(flow: Flow<T>, owner: LifecycleOwner, action: (T) -> Unit): Job =
        flow.collectWithLifecycle(owner, Lifecycle.State.STARTED, action)

    // ---- Koin ----------------------------------------------------------------------------------

    /** The Koin scope of an Android component (its own scope, or the root scope). */
    @OptIn(KoinInternalApi::class)
    @JvmStatic
    fun getKoinScope(component: ComponentCallbacks): Scope = component.getKoinScope()

    /** Lookup over the Koin scope of [component]; see [ScopeLookup]. */
    @OptIn(KoinInternalApi::class)
    @JvmStatic
    fun getScope(component: ComponentCallbacks): ScopeLookup = ScopeLookup(component.getKoinScope())

    /** Resolves (creating on first use) the view model of [viewModelClass] in [viewModelStore]. */
    @OptIn(KoinInternalApi::class)
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun resolveViewModel(
        viewModelClass: KClass<out ViewModel>,
        viewModelStore: ViewModelStore,
        extras: CreationExtras,
        scope: Scope,
    ): ViewModel = org.koin.androidx.viewmodel.resolveViewModel(
        viewModelClass as KClass<ViewModel>, viewModelStore, null, extras, null, scope, null,
    )

    /** Koin lookups taking the qualifier first. */
    class ScopeLookup(val scope: Scope) {
        fun <T : Any> get(qualifier: Qualifier?, clazz: KClass<T>, parameters: ParametersDefinition?): T =
            scope.get(clazz, qualifier, parameters)
    }
}

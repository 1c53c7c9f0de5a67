package app.suggest

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The enhance suggestion's view model (the sheet and its steps call it by this name). */
typealias EnhanceAnimeResultViewModel = SuggestEnhanceViewModel

/** A copy of the state with the named fields replaced. */
fun SuggestUiState.copy(
    inputPath: String? = this.inputPath,
    outputPath: String? = this.outputPath,
    isLoading: Boolean = this.isLoading,
    zoomFactor: Int = this.zoomFactor,
    showImageSavedMessage: Boolean = this.showImageSavedMessage,
    isProUser: Boolean = this.isProUser,
): SuggestUiState = SuggestUiState(inputPath, outputPath, isLoading, zoomFactor, showImageSavedMessage, isProUser)

/** Enhances the suggested picture (see enhanceImageCoroutine). */
class EnhanceImageCoroutine(
    private val viewModel: SuggestEnhanceViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.enhanceImageCoroutine()
}

/** Follows whether the user is premium (see loadInitialStateCoroutine). */
class LoadInitialStateCoroutine(
    private val viewModel: SuggestEnhanceViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadInitialStateCoroutine()
}

/**
 * The title with the logo text set off in bold at sizeSp: where the title contains the logo
 * text, that part is styled; otherwise the logo text is added after the title.
 */
fun titleWithLogo(context: android.content.Context, title: String, logo: String, sizeSp: Float): CharSequence {
    val text = if (title.contains(logo)) title else "$title $logo"
    val start = text.lastIndexOf(logo)
    val spannable = android.text.SpannableString(text)
    if (start >= 0 && logo.isNotEmpty()) {
        val size = android.util.TypedValue.applyDimension(
            android.util.TypedValue.COMPLEX_UNIT_SP, sizeSp, context.resources.displayMetrics,
        ).toInt()
        spannable.setSpan(android.text.style.StyleSpan(android.graphics.Typeface.BOLD), start, start + logo.length, 0)
        spannable.setSpan(android.text.style.AbsoluteSizeSpan(size), start, start + logo.length, 0)
    }
    return spannable
}

/** The text followed by other, as Java's String.concat gives it. */
internal fun String.concat(other: String): String = this + other

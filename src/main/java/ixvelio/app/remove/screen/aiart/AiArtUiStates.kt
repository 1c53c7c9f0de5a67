package ixvelio.app.remove.screen.aiart

import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import android.widget.ImageView
import app.cutout.CutoutState
import app.editor3.BaseToolActivity
import feature.FeatureKey
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.EditorTopAppBar
import ixvelio.app.remove.data.AnimeEffect
import ixvelio.app.remove.screen.anime.effects.Category
import kotlinx.coroutines.flow.MutableStateFlow
import utils.BitmapUtils
import java.io.File

/** A copy of the state with the named fields replaced. */
fun AiArtUiState.copy(
    styleCategories: List<*> = this.styleCategories,
    selectedCategory: Category? = this.selectedCategory,
    selectedStyle: AnimeEffect? = this.selectedStyle,
    results: List<*> = this.results,
    currentResult: AnimeMediaResult? = this.currentResult,
    originalImagePath: String = this.originalImagePath,
    imageId: String = this.imageId,
    progressLoading: CutoutState? = this.progressLoading,
    showRefreshTooltip: Boolean = this.showRefreshTooltip,
    hasError: Boolean = this.hasError,
    retryAfter: Long? = this.retryAfter,
    availableSaveCount: Int? = this.availableSaveCount,
    isLoadingStyle: Boolean = this.isLoadingStyle,
    isLoadStyleFailed: Boolean = this.isLoadStyleFailed,
    // The style list fields under the names the effect loader uses.
    categories: List<*>? = null,
    isLoadingEffects: Boolean? = null,
    isLoadEffectsFailed: Boolean? = null,
): AiArtUiState = AiArtUiState(
    categories ?: styleCategories, selectedCategory, selectedStyle, results, currentResult, originalImagePath, imageId,
    progressLoading, showRefreshTooltip, hasError, retryAfter, availableSaveCount, isLoadingEffects ?: isLoadingStyle,
    isLoadEffectsFailed ?: isLoadStyleFailed,
)

/** The style categories, "All" first. */
val AiArtUiState.categories: List<Category>
    get() = styleCategories.filterIsInstance<Category>()

/** The loading popup shown while a transform runs; null when none runs. */
val AiArtUiState.errorState: CutoutState?
    get() = progressLoading

/** The results made so far, in order. */
val AiArtUiState.resultList: List<AnimeMediaResult>
    get() = results.filterIsInstance<AnimeMediaResult>()

/** The screen state, typed. */
@Suppress("UNCHECKED_CAST")
val AiArtViewModel.state: MutableStateFlow<AiArtUiState>
    get() = uiState as MutableStateFlow<AiArtUiState>

/** The failed request was a transform; a retry runs it again. */
object TransformErrorSource : FeatureKey() {
    override fun toString(): String = "TransformErrorSource"
}

/**
 * The top bar's back button (which this screen shows as refresh) and save button. The buttons
 * are looked up in the bar, so these listeners replace the bar's own.
 */
fun EditorTopAppBar.setOnClicksListener(onBackClicked: () -> Unit, onSaveClicked: () -> Unit) {
    findViewById<View>(R.id.imgBack)?.setOnClickListener { onBackClicked() }
    findViewById<View>(R.id.tvSave)?.setOnClickListener { onSaveClicked() }
}

/** The top bar's undo and redo buttons, replacing the bar's own listeners. */
fun EditorTopAppBar.setOnUndoRedoListener(onUndoClicked: () -> Unit, onRedoClicked: () -> Unit) {
    findViewById<View>(R.id.btnUndo)?.setOnClickListener { onUndoClicked() }
    findViewById<View>(R.id.btnRedo)?.setOnClickListener { onRedoClicked() }
}

/**
 * Sizes the picture view to the picture at uri: the largest box with the picture's aspect ratio
 * that fits the view's parent.
 */
fun BaseToolActivity.bindSnapPad(view: ImageView, uri: Uri) {
    val path = uri.path ?: return
    if (!File(path).exists()) return
    val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    BitmapFactory.decodeFile(path, options)
    if (options.outWidth <= 0 || options.outHeight <= 0) return
    val fit = Runnable {
        val parent = view.parent as? View ?: return@Runnable
        BitmapUtils.fitToAspectRatio(
            view,
            options.outWidth.toFloat() / options.outHeight,
            parent.width - parent.paddingLeft - parent.paddingRight,
            parent.height - parent.paddingTop - parent.paddingBottom,
            0f,
        )
    }
    val parent = view.parent as? View
    if (parent != null && parent.width > 0 && parent.height > 0) fit.run() else view.post(fit)
}

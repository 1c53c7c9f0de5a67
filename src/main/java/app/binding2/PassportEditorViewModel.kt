package app.binding2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.net.Uri
import androidx.lifecycle.viewModelScope
import api.integrity.ApiService
import app.billing.BitmapSaver
import app.editor3.BaseViewModel
import app.lifecycle.AppPrefs
import ixvelio.app.remove.R
import ixvelio.app.remove.data.SaveImageResult
import ixvelio.app.remove.norvitra.data.ClothItem
import ixvelio.app.remove.norvitra.data.PassportTemplate
import ixvelio.app.remove.repository.SubscriptionRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The passport editor: the passport photo (the editor's data uri) over a backdrop, with clothes
 * laid over it. It loads the backdrops and clothes, holds the chosen ones' pictures, and exports
 * the finished photo at the template's size: one picture for a free save, the chosen backdrop and
 * up to two more for a pro save.
 */
class PassportEditorViewModel(
    bitmapSaver: BitmapSaver,
    subscriptionRepository: SubscriptionRepository,
    context: Context,
    apiService: ApiService,
) : BaseViewModel(bitmapSaver, subscriptionRepository, context, apiService) {

    val repository = PassportItemsRepository(apiService)

    /** The backdrops offered. */
    val items = MutableStateFlow<List<ClothItem>>(emptyList())

    /** The clothes offered. */
    val clothFlow = MutableStateFlow<List<ClothItem>>(emptyList())

    /** The picture of the chosen clothes, or null for none. */
    val bitmapFlow = MutableStateFlow<Bitmap?>(null)

    /** The photo over the chosen backdrop (white for none), as the editor shows it. */
    val backdropBitmapFlow = MutableStateFlow<Bitmap?>(null)

    /** The photo being made: the editor's data uri. */
    var photoUri: Uri? = null

    /** The images of the last pro export. */
    val resultFlow = MutableStateFlow<List<SaveImageResult>?>(null)

    /** The selections saved in this session. */
    val savedSelections = mutableListOf<EditorState2>()

    var backdropJob: Job? = null
    var clothJob: Job? = null

    /** The store, for buying the pro save. */
    val billingManager: SubscriptionRepository
        get() = subscriptionRepo

    init {
        viewModelScope.launch { SyncResultCoroutine(this@PassportEditorViewModel)(this) }
        viewModelScope.launch { ResultCollectLambda(this@PassportEditorViewModel)() }
    }

    /** The pro export after a purchase has finished. */
    fun finishReload() {
        hideLoading()
    }

    /**
     * Exports the passport photo of [uri] on [template] with the chosen [state] at the template's
     * full size: the chosen backdrop alone, or for [isPro] the pro set (see exportTemplateWithSize).
     * Gives the saved images, empty when none could be saved.
     */
    suspend fun exportTemplate(
        template: PassportTemplate,
        uri: Uri?,
        state: EditorState2,
        isPro: Boolean,
    ): List<SaveImageResult> {
        return exportTemplateWithSize(template, uri, state, template.exportWidth, template.exportHeight, useWatermark = false, isPro = isPro)
            .getOrDefault(emptyList())
    }

    /**
     * Composes and saves the photo at [width] x [height]: the backdrop (white when none) cropped
     * to fill, the photo fitted inside, the clothes across the bottom, and the app's name in a
     * corner when [useWatermark]. [isPro] makes the pro set, the chosen backdrop and up to two
     * more; for a user who has not bought it, that set is the save options' sample, kept in the
     * app's files and not put in the gallery.
     */
    suspend fun exportTemplateWithSize(
        template: PassportTemplate,
        uri: Uri?,
        state: EditorState2,
        width: Int,
        height: Int,
        useWatermark: Boolean,
        isPro: Boolean = false,
    ): Result<List<SaveImageResult>> = withContext(Dispatchers.IO) {
        runCatching {
            require(width > 0 && height > 0) { "No export size for ${template.documentType}" }
            val photo = bitmapSaver.loadBitmap(uri) ?: error("Cannot read the photo $uri")
            val cloth = state.cloth?.path?.let { bitmapSaver.loadBitmap(Uri.parse(it)) }
            val backdrops = if (isPro) {
                (listOfNotNull(state.backdrop) + items.value.filter { it != state.backdrop && it != ClothItem.EMPTY }).take(3)
            } else {
                listOfNotNull(state.backdrop)
            }.ifEmpty { listOf<ClothItem?>(null) }
            backdrops.mapNotNull { backdrop ->
                val backdropBitmap = backdrop?.path?.let { bitmapSaver.loadBitmap(Uri.parse(it)) }
                val result = compose(width, height, backdropBitmap, photo, cloth, useWatermark)
                if (isPro && !AppPrefs.isPremium()) {
                    BitmapSaver.saveBitmap(bitmapSaver, result, null, Bitmap.CompressFormat.JPEG, 2)
                        ?.let { Uri.fromFile(java.io.File(it)) }?.let { SaveImageResult(it, it) }
                } else {
                    BitmapSaver.saveBitmap(bitmapSaver, result, null, Bitmap.CompressFormat.JPEG, isPro, 0)
                }
            }
        }
    }

    /** [photo] over [backdrop] (white for none) at the photo's size. */
    fun overBackdrop(photo: Bitmap, backdrop: Bitmap?): Bitmap = compose(photo.width, photo.height, backdrop, photo, null, false)

    private fun compose(width: Int, height: Int, backdrop: Bitmap?, photo: Bitmap, cloth: Bitmap?, useWatermark: Boolean): Bitmap {
        val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        if (backdrop != null) {
            canvas.drawBitmap(backdrop, fill(backdrop, width, height, crop = true), paint)
        } else {
            canvas.drawColor(Color.WHITE)
        }
        canvas.drawBitmap(photo, fill(photo, width, height, crop = false), paint)
        if (cloth != null) {
            val scale = width.toFloat() / cloth.width
            val matrix = Matrix().apply {
                setScale(scale, scale)
                postTranslate(0f, height - cloth.height * scale)
            }
            canvas.drawBitmap(cloth, matrix, paint)
        }
        if (useWatermark) {
            val text = context.getString(R.string.app_name)
            val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = Color.WHITE
                alpha = 160
                textSize = height / 20f
                setShadowLayer(2f, 0f, 0f, Color.BLACK)
            }
            canvas.drawText(text, width - textPaint.measureText(text) - height / 40f, height - height / 40f, textPaint)
        }
        return result
    }

    /** Scales [bitmap] to cover ([crop]) or fit in a width x height box, centred. */
    private fun fill(bitmap: Bitmap, width: Int, height: Int, crop: Boolean): Matrix {
        val sx = width.toFloat() / bitmap.width
        val sy = height.toFloat() / bitmap.height
        val scale = if (crop) maxOf(sx, sy) else minOf(sx, sy)
        return Matrix().apply {
            setScale(scale, scale)
            postTranslate((width - bitmap.width * scale) / 2f, (height - bitmap.height * scale) / 2f)
        }
    }
}

package ixvelio.app.remove.screen.profilephoto

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.billing.AppConfig
import app.billing.BitmapSaver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import api.integrity.ApiService
import ixvelio.app.remove.data.ProfilePhotoConfig
import ixvelio.app.remove.repository.SubscriptionRepository
import app.editor3.EditorScreenViewModel

class ProfilePhotoViewModel(
    val fileManager: BitmapSaver,
    val subscriptionRepository: SubscriptionRepository,
    val context: Context,
    val apiService: ApiService
) : EditorScreenViewModel(fileManager, subscriptionRepository, context, apiService) {

    /**
     * Keeps the source width and derives the height from the ratio. For example, 3.5 x 4.5 on a
     * 700 px wide photo gives 700 x 900. The photo sits at the top unless gravity is BOTTOM. Rows
     * it does not cover show colorHex, and rows past the new height are cut off.
     */
    fun cropToRatio(photoInfo: ProfilePhotoInfo): Bitmap {
        val path = sourceImageState.value?.uri?.path ?: ""
        val originBitmap = fileManager.loadBitmap(path)
        val ratio = photoInfo.ratio.width.toFloat() / photoInfo.ratio.height.toFloat()
        val bitmap = Bitmap.createBitmap(
            originBitmap.width,
            (originBitmap.width / ratio).toInt(),
            Bitmap.Config.ARGB_8888
        )
        val matrix = Matrix().apply {
            if (photoInfo.photoGravity == PhotoGravity.BOTTOM) {
                // Aligns the bottom edges. For example, 900 - 1000 = -100 lifts the photo by 100
                // px.
                postTranslate(0f, (bitmap.height - originBitmap.height).toFloat())
            }
        }
        val canvas = Canvas(bitmap)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor(photoInfo.colorHex)
        }
        // Fill comes first so any uncovered area shows the chosen colour.
        canvas.drawRect(
            0f,
            0f,
            bitmap.width.toFloat(),
            bitmap.height.toFloat(),
            paint
        )
        // The same paint is reused, so its alpha also applies to the drawn photo.
        canvas.drawBitmap(originBitmap, matrix, paint)
        return bitmap
    }

    fun resizeForRatio(
        source: Bitmap,
        ratio: ProfilePhotoConfig.ProfilePhotoRatio
    ): Bitmap {
        var bitmap = source
        // A configured dimension overrides unit scaling. A null resize result keeps the source
        // unchanged.
        val dimension = AppConfig.profilePhotoConfig().dimension
        if (dimension != null) {
            bitmap = fileManager.resizeBitmap(bitmap, dimension) ?: bitmap
        } else {
            // Pixels per unit: 118 for "cm", 300 otherwise
            val size = if (ratio.unit == "cm") 118 else 300
            // ratio values are strings parsed with toFloat(). For example, "3.5" x "4.5" cm gives
            // 413 x 531 px, and "2" x "2" in another unit gives 600 x 600.
            val targetHeight = (ratio.height.toFloat() * size).toInt()
            val targetWidth = (ratio.width.toFloat() * size).toInt()
            bitmap = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true)
        }
        return bitmap
    }

    /**
     * A null uri from the export leaves sourceImageState untouched.
     */
    suspend fun saveCroppedImage(bitmap: Bitmap) {
        withContext(Dispatchers.IO) {
            ExportBitmapPngJob(this@ProfilePhotoViewModel, bitmap).invoke()
        }?.let { uri ->
            sourceImageState.update {
                EditingPhotoInfo(
                    uri = uri,
                    photoRatio = bitmap.width.toFloat() / bitmap.height.toFloat()
                )
            }
        }
    }

    fun launchPurchase() {
        // Clears the processing flag before the purchase coroutine starts.
        isProcessing.update { false }
        viewModelScope.launch {
            ProcessPhotoCoroutine(this@ProfilePhotoViewModel).invoke()
        }
    }

    fun shareImage(photoInfo: ProfilePhotoInfo) {
        // An earlier save with an equal photoInfo is reused and only retagged as SHARE, so nothing
        // is written again.
        val saveResult = recentPhotos.find {
            it.photoInfo == photoInfo
        }
        if (saveResult != null) {
            uiState.update {
                saveResult.copy(type = SaveType.SHARE)
            }
            return
        }
        SaveType.SHARE.let {
            // Without a source image, sharing does nothing.
            if (sourceImageState.value != null) {
                viewModelScope.launch(Dispatchers.IO) {
                    SaveProfilePhotoJob(this@ProfilePhotoViewModel, photoInfo, it).invoke()
                }
            }
        }
    }

    override fun getScreenTitle(): String {
        return "passport_maker"
    }

    override fun provideFileManager(): BitmapSaver {
        return fileManager
    }

    override fun provideSubscriptionRepository(): SubscriptionRepository {
        return subscriptionRepository
    }

    val sourceImageState = MutableStateFlow<EditingPhotoInfo?>(null)
    val sourceImage: StateFlow<EditingPhotoInfo?> = sourceImageState.asStateFlow()

    var pendingUri: Uri? = null

    val recentPhotos = mutableSetOf<SaveGalleryUiModel>()

    val uiState = MutableStateFlow(SaveGalleryUiModel())

    val isProcessing = MutableStateFlow(false)
}

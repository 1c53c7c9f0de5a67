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
import kotlinx.coroutines.CoroutineScope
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
import androidx.core.os.bundleOf
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import errors.ErrorState
import errors.RequestError
import state.Idle
import state.ImageState

class ProfilePhotoViewModel(
    @JvmField val fileManager: BitmapSaver,
    val subscriptionRepository: SubscriptionRepository,
    context: Context,
    apiService: ApiService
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
            (ExportBitmapPngJob(this@ProfilePhotoViewModel, bitmap, null) as suspend CoroutineScope.() -> Uri?)(this)
        }?.let { uri ->
            sourceImageState.update {
                EditingPhotoInfo(
                    uri,
                    bitmap.width.toFloat() / bitmap.height.toFloat()
                )
            }
        }
    }

    fun launchPurchase() {
        // Clears the processing flag before the purchase coroutine starts.
        isProcessing.update { false }
        viewModelScope.launch {
            processPhoto()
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
                    (SaveProfilePhotoJob(this@ProfilePhotoViewModel, photoInfo, it, null) as suspend CoroutineScope.() -> Unit)(this)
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

    @JvmField
    val recentPhotos = mutableSetOf<SaveGalleryUiModel>()

    @JvmField
    val uiState = MutableStateFlow(SaveGalleryUiModel())

    val isProcessing = MutableStateFlow(false)

    /** The photo whose background is set: the picked image, then the server's cut-out of it. */
    lateinit var originUri: Uri

    /** Tool state: Processing while the photo is sent, cut or exported, Idle otherwise. */
    @JvmField
    val processState = MutableStateFlow<ImageState>(Idle)

    /** True while the retry layout shows: the photo could not be processed. */
    val isInternetAvailable = MutableStateFlow(false)

    /** The background colours offered, as #RRGGBB. */
    val colors = MutableStateFlow<List<String>>(emptyList())

    /** The photo sizes offered: the config's, or the common ID sizes when it has none. */
    val ratios = MutableStateFlow(AppConfig.profilePhotoConfig().ratios?.takeIf { it.isNotEmpty() } ?: DEFAULT_RATIOS)

    val mutablePhotoInfo: MutableStateFlow<EditingPhotoInfo?>
        get() = sourceImageState

    val photoInfo: StateFlow<EditingPhotoInfo?>
        get() = sourceImage

    /** The photos already saved or shared in this session. */
    val savedPicture: Set<SaveGalleryUiModel>
        get() = recentPhotos

    val appContext: Context
        get() = context

    /** The backend that cuts the face out of the photo. */
    val passportApi: ApiService
        get() = apiService

    /** Offers the background colours and sends the photo to be cut out (again, on retry). */
    fun updateColors() {
        colors.value = DEFAULT_COLORS
        isInternetAvailable.update { false }
        viewModelScope.launch { processPhoto() }
    }

    /** Starts over with another photo. */
    fun changeImage(uri: Uri) {
        originUri = uri
        val ratio = fileManager.imageResolution(uri)?.let { (w, h) -> w / h.toFloat() }
        sourceImageState.update { EditingPhotoInfo(uri, ratio) }
        updateColors()
    }

    /** Exports the photo in [photoInfo]'s colour and size; the uri comes back through uiState. */
    suspend fun createProfilePhoto(photoInfo: ProfilePhotoInfo) = applyRatio(photoInfo)

    /** A failed step: reported as an error whose retry is [retry] (see [retry]). */
    fun showStyleAfterDelay(errorCode: Int, retry: Any) = handleFailure(errorCode, retry)

    /** Counts one saved photo of [service] against today's saves and logs it. */
    fun logEvent(service: String) {
        countSave(service)
        Firebase.analytics.logEvent("PROFILE_PHOTO_SAVED", bundleOf("service" to service))
    }

    /**
     * A failed processing (ProfilePhotoSecondaryStyle) processes the photo again; a photo without
     * a face (ProfilePhotoDefaultStyle) closes the screen.
     */
    override fun retry(errorState: ErrorState) {
        super.retry(errorState)
        when ((errorState as? RequestError)?.retry) {
            is ProfilePhotoSecondaryStyle -> updateColors()
            is ProfilePhotoDefaultStyle -> sendEvent(ProfilePhotoDefaultStyle.INSTANCE)
        }
    }

    companion object {
        private val DEFAULT_COLORS = listOf("#FFFFFF", "#F2F2F2", "#DCE9F5", "#8DB9E2", "#2F5F9E", "#C62828")

        private val DEFAULT_RATIOS = listOf(
            ProfilePhotoConfig.ProfilePhotoRatio("3.5", "4.5", "cm"),
            ProfilePhotoConfig.ProfilePhotoRatio("2", "2", "inch"),
            ProfilePhotoConfig.ProfilePhotoRatio("4", "6", "cm"),
            ProfilePhotoConfig.ProfilePhotoRatio("5", "5", "cm"),
        )

        @JvmStatic
        fun cropToRatio(viewModel: ProfilePhotoViewModel, photoInfo: ProfilePhotoInfo): Bitmap = viewModel.cropToRatio(photoInfo)

        @JvmStatic
        fun resizeForRatio(viewModel: ProfilePhotoViewModel, source: Bitmap, ratio: ProfilePhotoConfig.ProfilePhotoRatio): Bitmap =
            viewModel.resizeForRatio(source, ratio)

        @JvmStatic
        suspend fun saveCroppedImage(viewModel: ProfilePhotoViewModel, bitmap: Bitmap?) {
            if (bitmap != null) viewModel.saveCroppedImage(bitmap)
        }
    }
}

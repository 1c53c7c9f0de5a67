package norvitra.removebg

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.viewModelScope
import api.integrity.ApiService
import app.billing.BitmapSaver
import app.editor3.BaseViewModel
import errors.ErrorState
import errors.ErrorType
import errors.RequestError
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.norvitra.data.PassportTemplate
import ixvelio.app.remove.norvitra.screen.removebg.NorviTraRemovedImageData
import ixvelio.app.remove.repository.SubscriptionRepository
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * The passport maker's background removal: the picked photo goes to the passport service, which
 * removes its background and finds the face; the result is framed to the template and saved.
 */
class RemoveBackgroundViewModel(
    bitmapSaver: BitmapSaver,
    subscriptionRepository: SubscriptionRepository,
    context: Context,
    apiService: ApiService,
) : BaseViewModel(bitmapSaver, subscriptionRepository, context, apiService) {

    /** The passport service. */
    val api: ApiService
        get() = apiService

    /** The picture shown while processing, and whether it is the finished result. */
    val previewState = MutableStateFlow<Pair<Bitmap, Boolean>?>(null)

    /** The saved result, once there is one. */
    val removedImageState = MutableStateFlow<NorviTraRemovedImageData?>(null)

    /** True while the "try again" choices show, after the service found no usable result. */
    val showErrorGroup = MutableStateFlow(false)

    /** True while a removal runs. */
    val processing = MutableStateFlow(false)

    private var job: Job? = null

    /** The photo and template of the last removal, which the error dialog's Retry sends again. */
    private var request: Pair<Uri, PassportTemplate>? = null

    /** Starts the removal for [imageUri], framed for [template]; a running one is cancelled. */
    fun removeBackground(imageUri: Uri, template: PassportTemplate) {
        request = imageUri to template
        job?.cancel()
        showErrorGroup.value = false
        removedImageState.value = null
        processing.value = true
        job = viewModelScope.launch { RemoveBackgroundCoroutine(this@RemoveBackgroundViewModel, imageUri, template).run() }
    }

    fun finishProcessing() {
        processing.value = false
    }

    /** A refused removal is reported with its Retry: the same photo sent again for the same template. */
    override fun handleError(error: CustomResult.Error) {
        handleError(error, { request?.let { (uri, template) -> removeBackground(uri, template) } })
    }
}

/** The error shown when the result could not be decoded or saved. */
internal val SaveFailure: ErrorState
    get() = RequestError(ErrorType.API, null, null)

/** [file] as the image part [name] of a multipart request. */
internal fun imagePart(file: File, name: String): MultipartBody.Part =
    MultipartBody.Part.createFormData(name, file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))

package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The generated templates of the aspect ratio picked in the resize sheet. */
typealias ResizeResultListener = BackgroundGenerationResultListener

/** loadNextStylesPage as a job that Java code launches. */
class LoadNextStylesPage(
    private val viewModel: BackgroundGenerationViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadNextStylesPage()
}

/** reloadTemplatesJob as a job that Java code launches. */
class ReloadTemplatesJob(
    private val viewModel: BackgroundGenerationViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.reloadTemplatesJob()
}

/**
 * The resize sheet's handlers: kind 0 takes the picked size (a template) and hands its aspect
 * ratio back; any other kind is the cancel button, which closes the sheet.
 */
class SimpleImagePickerActionHandler(
    private val fragment: ResizeBottomSheetFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (kind == 0) {
            val template = value as? ixvelio.app.remove.melvovan.data.template.Template ?: return
            fragment.parentFragmentManager.setFragmentResult(
                "ResizeBackgroundGenerationBottomSheetFragment",
                android.os.Bundle().apply { putParcelable("data", template.aspectRatio) },
            )
        }
        fragment.dismissAllowingStateLoss()
    }
}

package app.editor2

import android.os.Bundle
import app.model.EnhanceProgress
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.receiveAsFlow
import loading.LoadingFinished
import loading.LoadingMessage
import state.ImageAction
import state.ImageActions
import kotlin.coroutines.Continuation

// The enhance screen's collectors, started together by EnhanceLaunchCoroutine while the screen
// is shown. Each one follows one stream of the view model.

/** Loading popup requests: a message opens it, LoadingFinished closes it. */
class CollectFlowJCoroutine(
    private val activity: EnhanceImageActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.getViewModel().eventFlow.collect { event ->
            when (event) {
                is LoadingMessage -> activity.showLoadingIfStarted(activity.getString(event.messageRes))
                LoadingFinished -> activity.dismissLoadingDialog()
                else -> {}
            }
        }
    }
}

/** The picture before enhancing: the slider's left side, and its placeholder while loading. */
class CollectFlowACoroutine(
    private val activity: EnhanceImageActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.getViewModel()
        val slider = activity.viewBinding.imageSlider
        viewModel.inputImageFlow.filterNotNull().collectLatest { path -> slider.setPlaceholder(path) }
    }
}

/** The enhanced picture: the slider's right side. */
class CollectFlowGCoroutine(
    private val activity: EnhanceImageActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val slider = activity.viewBinding.imageSlider
        activity.getViewModel().enhancedImageFlow.filterNotNull().collectLatest { path ->
            slider.setAfterImage(path, true)
        }
    }
}

/** The original picture (or face) the enhanced one is compared with. */
class CollectFlowACoroutine2(
    private val activity: EnhanceImageActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val slider = activity.viewBinding.imageSlider
        activity.getViewModel().originalImageFlow.filterNotNull().collectLatest { path ->
            slider.setBeforeImage(path)
        }
    }
}

/**
 * The request's progress and the view model's one-off screen changes, both rendered by
 * EnhanceUiStateCollector: a running request blocks the screen, a finished one frees it.
 */
class CollectFlowICoroutine(
    private val activity: EnhanceImageActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.getViewModel()
        val render = EnhanceUiStateCollector(activity, null) as suspend (ImageAction) -> Unit
        scope.launch { viewModel.imageActions.collect { render(it) } }
        viewModel.progressChannel.receiveAsFlow().collect { progress ->
            when (progress) {
                EnhanceProgress.LOADING -> render(ImageActions.loading)
                EnhanceProgress.IDLE -> render(ImageActions.loaded)
                EnhanceProgress.FIRST_RESULT -> {
                    // The first result opens with the split in the middle of the picture.
                    activity.viewBinding.imageSlider.setSliderProgress(5000)
                    Firebase.analytics.logEvent("EDITOR_ENHANCE_FIRST_RESULT", Bundle())
                }
            }
        }
    }
}

/**
 * The remaining saves and the chosen face model: Done is enabled once there is a result, and the
 * chosen model's option is the disabled one.
 */
class ObserveStateCoroutine(
    private val activity: EnhanceImageActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.getViewModel()
        val enableDone = DoneButtonEnabler(activity, null) as suspend (Int) -> Unit
        scope.launch {
            viewModel.resultState.stateFlow.collect { enableDone(0) }
        }
        viewModel.selectedModel.collect { index ->
            activity.resultViews.forEachIndexed { i, view -> view.isEnabled = i != index }
        }
    }
}

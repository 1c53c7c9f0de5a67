package app.editor3

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.repeatOnLifecycle
import errors.ErrorEvent
import errors.ErrorState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import state.ProcessPickCancelled
import state.ProcessPickEditorImageDone
import state.ProcessPickFailed
import state.ProcessPickState
import state.ProcessingPickImage

/**
 * Gives a BaseToolActivity its view model: the one in the activity's ViewModelStore, created
 * through Koin's BaseViewModel definition on first use.
 */
class ToolViewModelFactory(private val activity: BaseToolActivity, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                KoinJavaComponent.get(modelClass) as T
        }
        return ViewModelProvider(activity, factory)[BaseViewModel::class.java]
    }
}

/** Lazily gives the activity's view model (kind 1) or the activity itself. */
class LazyFactory(private val activity: BaseToolActivity, private val kind: Int) : () -> Any {
    override fun invoke(): Any = if (kind == 1) activity.getViewModel() else activity
}

/**
 * Handles one pick state on the screen: ProcessingPickImage shows the loading dialog, a failure
 * or cancel closes it (a failure also shows the error dialog), an editor image goes to
 * onStateChanged and every other state (the tools' done states) to onPickupImageState.
 */
internal fun BaseToolActivity.dispatchPickState(state: Any?) {
    when (state) {
        ProcessingPickImage.INSTANCE -> BaseToolActivity.showDefaultLoading(this)
        ProcessPickFailed.INSTANCE -> {
            dismissLoadingDialog()
            showApiErrorDialog()
        }
        ProcessPickCancelled.INSTANCE -> {
            dismissLoadingDialog()
            pickerPending = false
        }
        is ProcessPickEditorImageDone -> onStateChanged(state)
        is ProcessPickState -> {
            dismissLoadingDialog()
            onPickupImageState(state)
        }
    }
}

/** Collects the view model's pick states while the screen is started. */
class MainCreateJob(private val activity: BaseToolActivity, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            activity.getViewModel().pickStates.collect { activity.dispatchPickState(it) }
        }
    }
}

/** Shows the view model's loading requests while the screen is started (StartedStateCollector). */
class PlanLoader(private val activity: BaseToolActivity, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        (StartedStateCollector(activity, null) as suspend (CoroutineScope) -> Any?).invoke(scope)
    }
}

/** Collects the loading requests into the loading dialog (LoadingStateCollector kind 1). */
class LoadingTask(private val activity: BaseToolActivity, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        (activity.getViewModel().dialogs as Flow<Any?>).collect(LoadingStateCollector(activity, 1) as FlowCollector<Any?>)
    }
}

/** Sets up the watermark container: its click opens the remove-watermark sheet. */
class StartupJob(private val activity: BaseToolActivity, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        WatermarkSetupJob(activity).run()
    }
}

/** The version config needs no prompt: the screen goes on with its setup hook. */
class ConfigReadyJob(private val activity: BaseToolActivity, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.onSetupHook()
    }
}

/** No version config was loaded: nothing to prompt, the screen goes on with its setup hook. */
class ConfigMissingJob(private val activity: BaseToolActivity, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.onSetupHook()
    }
}

/** Closing the update prompt goes on as when no prompt was needed. */
class UpdateDismissAction(private val activity: BaseToolActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        activity.onSetupHook()
    }
}

/** Shows the view model's errors while the screen is started (CoroutineLauncher). */
class PostCreateJob(private val activity: BaseToolActivity, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED, CoroutineLauncher(activity, null) as suspend CoroutineScope.() -> Unit)
    }
}

/** Hands each error to handleErrorState. */
class ActivityCollectJob(private val activity: BaseToolActivity, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.getViewModel().errorStates.collect { activity.handleErrorState(it as ErrorState) }
    }
}

/** Hands the view model's one-off events to onDataEvent and its refresh requests on, while started. */
class LateCreateJob(private val activity: BaseToolActivity, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch { CollectFlowJob(activity).run() }
            activity.getViewModel().dataEvents.collect { event ->
                if (event is ErrorEvent) activity.onDataEvent(event)
            }
        }
    }
}

/** Draws the watermark over the image at uri shown in view. */
class ProcessUriJob(
    private val activity: BaseToolActivity,
    private val uri: Uri,
    private val view: View,
    continuation: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LoadWatermarkBitmapJob(activity, uri, view)()
    }
}

/** Draws the watermark over bitmap shown in group. */
class SaveBitmapJob(
    private val activity: BaseToolActivity,
    private val group: ViewGroup,
    private val bitmap: Bitmap,
    continuation: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        WatermarkDelayJob(activity, group, bitmap)()
    }
}

/** Prepares an image picked from the gallery launcher for the screen's own tool. */
class ImageLoadJob(
    private val viewModel: BaseViewModel,
    private val uri: Uri,
    continuation: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.openService(viewModel.serviceName(), uri)
    }
}

/** After taskId milliseconds asks the screen to refresh. */
class LaunchTask(
    private val taskId: Long,
    private val viewModel: BaseViewModel,
    continuation: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(taskId)
        viewModel.refresh()
    }
}

/**
 * Runs a saved-image popup callback: kind 0 is "new image" and kind 1 "go home", each logged
 * before its action runs; a missing action only logs.
 */
class CallbackTask(
    private val sessionId: String?,
    private val imageId: String?,
    private val action: Function0<*>?,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        val run: () -> Unit = { action?.invoke() }
        if (kind == 0) SavedImagePopupAction(sessionId, imageId, run)() else SavedImageHomeAction(sessionId, imageId, run)()
    }
}

/**
 * Maps each value of the credits flow: selector 5 gives the saves left for the EditorScreenViewModel's
 * tool, 6 for the service named by arg; null is unlimited.
 */
class FlowMappingCollector(
    private val selector: Int,
    private val downstream: FlowCollector<Any?>,
    private val arg: Any?
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val counter = value as? app.model.editor.AvailableSavingCounter
        val service = when (selector) {
            5 -> (arg as EditorScreenViewModel).screenTitle
            else -> arg as String
        }
        downstream.emit(counter?.forFeature(service))
    }
}

package app.editor3

import android.net.Uri
import androidx.datastore.preferences.core.Preferences
import app.lifecycle.AppPrefs
import app.media.getDataStore2
import com.google.gson.Gson
import ixvelio.app.remove.data.SaveCounter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.receiveAsFlow
import timber.log.Timber

/** Non-suspending sends for the view model's channels, callable from Java. */
object ViewModelChannels {
    /** Queues value on the channel; false when the channel is closed. */
    @JvmStatic
    fun post(channel: Channel<Any?>, value: Any?): Boolean = channel.trySend(value).isSuccess
}

/** Runs block, logging any failure instead of letting it end the view model's scope. */
internal suspend fun runLogged(name: String, block: suspend () -> Unit) {
    try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Timber.tag("BaseViewModel").e(e, "%s failed", name)
    }
}

/**
 * Prepares a picked image for one tool with that tool's job, which reports ProcessingPickImage
 * and then the tool's done state or ProcessPickFailed.
 */
class ToolJob(
    private val viewModel: BaseViewModel,
    private val tool: Int,
    private val uri: Uri?,
    private val service: String?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val uri = uri
        if (tool == CANCELLED) {
            EmitEventJob(viewModel).run()
            return
        }
        if (uri == null) return
        when (tool) {
            REMOVE_OBJECT -> GalleryBitmapJob(viewModel, uri)()
            REMOVE_TEXT -> RemoveTextGalleryJob(viewModel, uri)()
            REMOVE_WIRE -> RemoveWireGalleryJob(viewModel, uri)()
            ENHANCE -> EnhanceImageTask(viewModel, uri).run()
            RESTYLE -> RestyleBitmapJob(viewModel, uri).run()
            ANIME -> ProcessGalleryBitmapTask(viewModel, uri)()
            REMOVE_BACKGROUND -> SaveEditingUriJob(viewModel, uri)()
            SKY_WIZARD -> SkyBitmapJob(viewModel, uri).run()
            RESTORATION -> RestoreImageJob(viewModel, uri).run()
            EDITOR -> ProcessEditorBitmapTask(viewModel, uri)()
            PROFILE_PHOTO -> ResizeBitmapTask(viewModel, uri).run()
            FILTERS -> RemoveObjectTask(viewModel, uri).run()
            SUBMIT -> SubmitImageTask(viewModel, uri, service ?: "")()
        }
    }

    companion object {
        const val CANCELLED = 0
        const val REMOVE_OBJECT = 1
        const val REMOVE_TEXT = 2
        const val REMOVE_WIRE = 3
        const val ENHANCE = 4
        const val RESTYLE = 5
        const val ANIME = 6
        const val REMOVE_BACKGROUND = 7
        const val SKY_WIZARD = 8
        const val RESTORATION = 9
        const val EDITOR = 10
        const val PROFILE_PHOTO = 11
        const val FILTERS = 12
        const val SUBMIT = 13
    }
}

/**
 * The view model's standing work. Kind 0 follows the premium flag (premium clears the limits),
 * 1 the subscription status, 2 loads the repository's count, 3 counts one save of service.
 */
class ViewModelTask(
    private val viewModel: BaseViewModel,
    private val kind: Int,
    private val service: String?
) : suspend (CoroutineScope) -> Unit {

    constructor(viewModel: BaseViewModel, kind: Int) : this(viewModel, kind, null)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> runLogged("premium flag") { LoadInitialDataTask(viewModel)() }
            1 -> runLogged("subscription status") { CombineSubscriptionTask(viewModel)() }
            2 -> runLogged("count") { UpdateStateTask(viewModel)() }
            else -> runLogged("save count") { UpdateSaveCounterJob(viewModel, service ?: "").run() }
        }
    }
}

/**
 * Moves every pick state, whether sent on the channel or emitted on the shared flow, to the
 * screen's queue in arrival order, keeping the last one in pickerState.
 */
class PickStateForwarder(private val viewModel: BaseViewModel) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val sent = (viewModel.stateChannel as Channel<Any?>).receiveAsFlow()
        val emitted = viewModel.events as Flow<Any?>
        merge(sent, emitted).collect { state ->
            viewModel.pickerState.value = state
            (viewModel.pickStateOutput as Channel<Any?>).send(state)
        }
    }
}

/**
 * Follows today's stored save counter and recomputes the saves left per tool on each change
 * (UsageSaveCollector).
 */
class SaveCounterJob(private val viewModel: BaseViewModel) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val collector = UsageSaveCollector(viewModel, null) as suspend (Any?) -> Any?
        try {
            storedSaveCounter(viewModel).distinctUntilChanged().collectLatest { counter -> collector(counter) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Without a readable store the limits still apply, counted from no saves.
            Timber.tag("BaseViewModel").e(e, "save counter")
            collector(emptyCounter())
        }
    }

    /** Today's stored counter; nothing stored or an unreadable value counts as no saves yet. */
    private fun storedSaveCounter(viewModel: BaseViewModel): Flow<SaveCounter> =
        getDataStore2(viewModel.context).data.map { prefs: Preferences ->
            val raw: Any? = prefs[AppPrefs.savingCounterKey]
            (raw as? String)?.let {
                try {
                    Gson().fromJson(it, SaveCounter::class.java)
                } catch (e: Exception) {
                    null
                }
            } ?: emptyCounter()
        }

    private fun emptyCounter(): SaveCounter = SaveCounter(0L, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)
}

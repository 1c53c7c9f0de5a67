package app.editor.preview

import kotlinx.coroutines.CoroutineScope

/** First load of the editor preview: the filter LUTs cached on the device. */
class InitialLoadTask(private val viewModel: EditorViewModel, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LoadLutList(viewModel).run()
    }
}

package app.editor.preview

import kotlinx.coroutines.CoroutineScope

/** Fetches the filter LUTs from the server; they replace the cached ones. */
class FilterItemsLoadTask(private val viewModel: EditorViewModel, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LoadEditorResults(viewModel).run()
    }
}

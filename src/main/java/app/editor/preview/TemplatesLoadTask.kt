package app.editor.preview

import kotlinx.coroutines.CoroutineScope

/** Loads the template categories of the layer tab. */
class TemplatesLoadTask(private val viewModel: EditorViewModel, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        CategoryLoader(viewModel).load()
    }
}

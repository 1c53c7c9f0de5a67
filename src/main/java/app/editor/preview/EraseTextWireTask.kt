package app.editor.preview

import kotlinx.coroutines.CoroutineScope

/** Erases the found text or wires from the editing image (see RemoveObjectsTask). */
class EraseTextWireTask(private val viewModel: EditorViewModel, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        RemoveObjectsTask(viewModel).run()
    }
}

/*
 * Prepares one editor item for a layer slot and hands it to LayerReorderLambda on the main thread.
 * The class is itself a suspend function of a CoroutineScope, so it can be launched directly, and
 * invoke forwards to run.
 */
package app.editor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem
import editor.menu.callbacks.EditorItem

class ResolveMenuItemJob(
    private val slotIndex: Int,
    private val items: List<*>,
    private val activity: LayerEditorActivity,
    private val item: EditorItem
) : suspend (CoroutineScope) -> Unit {

    /** The form the concept loader launches: (index, placed layers, continuation, activity, layer). */
    constructor(
        slotIndex: Int,
        items: List<*>,
        @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
        activity: LayerEditorActivity,
        item: EditorItem,
    ) : this(slotIndex, items, activity, item)

    override suspend fun invoke(scope: CoroutineScope) = run(scope)

    suspend fun run(scope: CoroutineScope) {
        var resolved: EditorItem = item
        // Image items are prepared off the main thread before the layers are updated
        if (item is EditorMenuImageItem) {
            resolved = withContext(Dispatchers.IO) {
                activity.copyImageItemUriCoroutine(item) ?: item
            }
        }
        // run returns right after launching, so the reorder runs later in the caller's scope, on
        // Main, with the resolved item.
        scope.launch(Dispatchers.Main) {
            (LayerReorderLambda(slotIndex, items, null, activity, resolved) as suspend CoroutineScope.() -> Unit).invoke(this)
        }
    }
}

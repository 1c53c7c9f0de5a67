/*
 * Loads a bitmap for a path through ScopedFetchLambda on the IO dispatcher, then passes the result
 * to the view model, even when it is null.
 */
package app.remove.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadBitmapJob(
    private val viewModel: RemoveObjectViewModel,
    private val path: String
) {
    suspend fun run() {
        val bitmap = withContext(Dispatchers.IO) {
            ScopedFetchLambda(path, null, viewModel).invokeSuspend(Unit) as android.graphics.Bitmap?
        }
        viewModel.updateBitmap(bitmap)
    }
}

/*
 * Submits an empty PagingData to the activity's imagePickerController; submitData suspends, so
 * this must run inside a coroutine.
 */
package ixvelio.app.remove.screen.picker

import androidx.paging.PagingData
import kotlinx.coroutines.CoroutineScope

class PagingSubmitter(
    private val activity: ImagePickerActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        activity.imagePickerController.submitData(PagingData.empty())
    }
}

/*
 * Clears the picker list by submitting empty paging data.
 */
package ixvelio.app.remove.screen.video.picker

import androidx.paging.PagingData

suspend fun VideoPickerActivity.submitPickerData() {
    controller.submitData(PagingData.empty())
}

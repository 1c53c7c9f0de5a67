/*
 * Fills the activity's sticker menu once the view model's sticker load ends: the default tab, then
 * each tab the view model holds.
 */
package editor

import kotlinx.coroutines.CoroutineScope
import ixvelio.app.remove.screen.photoeditor.EditorActivity
import ixvelio.app.remove.screen.photoeditor.stickers.StickerMenuView
import ixvelio.app.remove.screen.photoeditor.stickers.StickerTabDefaults
import ixvelio.app.remove.screen.photoeditor.stickers.TabData

class StickerTabsLoader(
    private val activity: EditorActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Waits for that load job, so stickerTabs is read only after the job ends and stays empty
        // if the load failed.
        activity.viewModel.stickerLoadJob?.join()
        val stickerMenuView: StickerMenuView = activity.binding.editorMenu.menuSticker
        // The default tab always comes first, followed by the loaded tabs
        val tabs = arrayListOf(StickerTabDefaults.defaultTab)
        tabs.addAll(activity.viewModel.stickerTabs)
        stickerMenuView.bindTabs(TabData(tabs))
    }
}

package app.remove.editor

import ixvelio.app.remove.melvovan.screen.cutout.editor.MelvoVanRemoveBackgroundMainEditorActivity
import ixvelio.app.remove.melvovan.screen.home.MelvoVanRemoveBackgroundItem
import kotlinx.coroutines.flow.FlowCollector

/** Hands each edited cut-out of the cut-out editor's result state back to the editor's caller. */
class ResultSubmitContinuation(
    private val activity: MelvoVanRemoveBackgroundMainEditorActivity,
) : FlowCollector<MelvoVanRemoveBackgroundItem?> {
    override suspend fun emit(value: MelvoVanRemoveBackgroundItem?) {
        if (value != null) activity.submitResult(value)
    }
}

package app.brush

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

suspend fun CoroutineScope.CollectUserDataJob(fragment: RemoveBackgroundMainEditorFragment) {
    // The scope receiver exists so this scope can be passed to UserDataCollector.
    fragment.viewModel.userDataFlow.collectLatest(UserDataCollector(this, fragment, null))
}

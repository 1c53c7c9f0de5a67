/*
 * Feeds each distinct Boolean from AppPrefs.observeChanges to a SuggestStateCollector for this
 * view model, cancelling its work for the previous value whenever a newer one arrives.
 */
package app.suggest

import app.lifecycle.AppPrefs
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

public suspend fun EnhanceAnimeResultViewModel.loadInitialStateCoroutine(): Unit {
    AppPrefs.observeChanges().distinctUntilChanged().collectLatest(
        SuggestStateCollector(this@loadInitialStateCoroutine, null) as suspend (Boolean) -> Unit
    )
}

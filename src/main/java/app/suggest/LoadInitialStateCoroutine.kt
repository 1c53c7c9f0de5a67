package app.suggest

import app.lifecycle.AppPrefs
import uj.b0_2

/**
 * Feeds AppPrefs.observeChanges() into a SuggestStateCollector bound to this view model.
 */
public suspend fun EnhanceAnimeResultViewModel.loadInitialStateCoroutine(): Unit {
    b0_2.i(
        b0_2.q(AppPrefs.observeChanges()),
        SuggestStateCollector(this@loadInitialStateCoroutine)
    )
}

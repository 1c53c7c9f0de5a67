package app.navigation

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Carries finished results from a view model to the screen that waits for them: the screen
 * collects results and closes with the one it gets.
 */
class Navigator {
    private val _results = MutableSharedFlow<Any>(replay = 1, extraBufferCapacity = 1)

    val results: SharedFlow<Any> get() = _results

    fun deliver(result: Any) {
        _results.tryEmit(result)
    }
}

/*
 * Calls the wrapped block with the given scope as receiver and adds nothing else.
 */
package app.lifecycle

import kotlinx.coroutines.CoroutineScope

class ValueForwarder(private val upstream: suspend CoroutineScope.() -> Unit) {
    suspend operator fun invoke(scope: CoroutineScope) {
        upstream.invoke(scope)
    }
}

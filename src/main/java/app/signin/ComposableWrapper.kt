/*
 * Holds login button arguments and passes them to CoroutineScopeProvider.LoginButton in that
 * call's own parameter order.
 */
package app.signin

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.data.CoroutineScopeProvider

class ComposableWrapper(
    private val type: Int,
    private val modifier: Modifier,
    private val host: String,
    private val content: () -> Unit
) {
    @Composable
    fun invoke() {
        CoroutineScopeProvider.LoginButton(host, type, content, modifier)
    }
}

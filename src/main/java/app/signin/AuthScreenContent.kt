/*
 * Renders login content through g0_2.l, pairing it with a state reset; variant 0 uses
 * LoginComposables, others the preview composables.
 */
package app.signin

import androidx.compose.runtime.Composable
import app.reflect.g0_2

class AuthScreenContent(
    private val owner: LoginViewModel,
    private val variant: Int
) {
    @Composable
    fun renderContent() {
        when (variant) {
            0 -> g0_2.l(ClearStateAction(owner, 1), content = LoginComposables.lambda1)
            else -> g0_2.l(ClearStateAction(owner, 3), content = LoginPreviewComposables.lambda1)
        }
    }
}

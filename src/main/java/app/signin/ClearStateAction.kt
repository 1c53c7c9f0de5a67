/*
 * Resets the owner's login state when invoked, whatever variant it holds.
 */
package app.signin

class ClearStateAction(
    private val owner: LoginViewModel,
    private val variant: Int
) : () -> Unit {
    override fun invoke() {
        when (variant) {
            else -> owner.resetState()
        }
    }
}

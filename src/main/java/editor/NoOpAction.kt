/*
 * A callback that does nothing, for places needing an action.
 */
package editor

object NoOpAction : () -> Unit {
    override fun invoke() {
        // Intentionally empty.
    }
}

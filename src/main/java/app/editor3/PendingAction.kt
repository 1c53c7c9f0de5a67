package app.editor3

/**
 * An action a tool screen keeps for later (for example opening a tool once the screen is back in
 * front); it runs at most once. [NONE] is the screen's empty slot.
 */
class PendingAction(private val block: (BaseToolActivity) -> Unit) {

    /** The action has run (or there is none). */
    var done: Boolean = false
        private set

    /** Runs the action on [activity] unless it already ran. */
    fun start(activity: BaseToolActivity) {
        if (done) return
        done = true
        block(activity)
    }

    companion object {
        /** No action: already done. */
        @JvmField
        val NONE: PendingAction = PendingAction {}.also { it.done = true }
    }
}

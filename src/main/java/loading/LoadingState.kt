package loading

/**
 * A request about the loading dialog: LoadingStarted opens it, LoadingMessage opens it with a
 * text, LoadingFinished closes it.
 */
interface LoadingState

/** Opens the loading dialog; detail tells whether the user may cancel it. */
data class LoadingStarted(@JvmField val detail: Boolean) : LoadingState

/** Opens the loading dialog showing the string resource messageRes. */
data class LoadingMessage(@JvmField val messageRes: Int) : LoadingState

/** Closes the loading dialog. */
object LoadingFinished : LoadingState {
    override fun toString(): String = "LoadingFinished"
}

/** A state a screen renders as a whole (BaseToolActivity.render). */
interface ScreenState

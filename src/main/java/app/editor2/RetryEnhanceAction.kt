package app.editor2

import actions.EditorAction

/** The retry of a failed enhance request: the same mode is requested again. */
data class RetryEnhanceAction(val mode: Int) : EditorAction

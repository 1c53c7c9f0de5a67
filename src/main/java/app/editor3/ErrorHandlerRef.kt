/*
 * Adapts a BaseToolActivity error handler to a function of ErrorState: variant 0 calls
 * handleMessageErrorSubAction, and every other variant calls handleMessageErrorAction.
 */
package app.editor3

import errors.ErrorState

internal class ErrorHandlerRef(private val receiver: BaseToolActivity, private val variant: Int) :
    Function1<ErrorState, Unit> {
    override fun invoke(param: ErrorState) {
        when (variant) {
            0 -> receiver.handleMessageErrorSubAction(param)
            else -> receiver.handleMessageErrorAction(param)
        }
    }
}

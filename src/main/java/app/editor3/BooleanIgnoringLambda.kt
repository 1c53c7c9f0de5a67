/*
 * Accepts a Boolean and does nothing; ActionLambda passes it to the bottom sheet.
 */
package app.editor3

object BooleanIgnoringLambda : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {}
}

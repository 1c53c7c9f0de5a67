package app.editor2

import kotlin.coroutines.Continuation

/**
 * A step of the enhance screen that runs with the screen as its owner and may suspend; its
 * continuation (OwnerStepContinuation) keeps the screen and a text across suspensions.
 */
fun interface OwnerStep {
    fun process(input: Any?, continuation: Continuation<Any?>): Any?
}

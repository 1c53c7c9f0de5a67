/*
 * Supplies a semantics block that publishes the stored value, range and step count as the node's
 * progress range info.
 */
package app.ui2

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.progressBarRangeInfo
import kotlin.jvm.internal.Lambda

class RenderLambda(val value: Float, val range: ClosedFloatingPointRange<Float>, val steps: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        val scope = o as SemanticsPropertyReceiver
        val range = this.range
        // coerceIn clamps the value to the range before publishing, so 1.5 with range 0..1 is
        // reported as 1.0.
        val entry = ProgressBarRangeInfo((value.coerceIn(range) as Number).toFloat(), range, steps)
        scope.progressBarRangeInfo = entry

        return Unit
    }
}

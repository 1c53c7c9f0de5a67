package app.ui2

import a2.SemanticsDefaults
import a2.SemanticsEntry
import a2.SemanticsScope
import kotlin.jvm.internal.Lambda
import wl.ScopeContext
import ya.ValueResolver

class RenderLambda(val value: Float, val range: ScopeContext, val steps: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        val scope = o as SemanticsScope
        val range = this.range
        // The resolved value must be a Number or the cast throws. It is stored as a Float with
        // range and steps.
        val entry = SemanticsEntry((ValueResolver.resolve(value, range) as Number).toFloat(), range, steps)
        SemanticsDefaults.rangeInfoKey.assign(scope, entry)

        return Unit
    }
}

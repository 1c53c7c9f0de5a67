/*
 * Adapts stored arguments to the (Composer, Int) call shape, choosing by mode how to cast content
 * and which target gets them; a mismatched content type throws ClassCastException.
 */
package app.ui.actions

import androidx.compose.runtime.Composer
import app.ui.theme.SegmentedControlStyles.SegmentedControl

class ContentLambda(
    val isEnabled: Boolean,
    val content: Function<*>,
    val flags: Int,
    val extraFlags: Int,
    val mode: Int
) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Composer, p2: Int) {
        when (mode) {
            // ORing 1 sets the lowest bit of flags before forwarding.
            0 -> com.bumptech.glide.e_2.H(isEnabled, content as Function0<Unit>, p1, flags or 1, extraFlags)
            else -> SegmentedControl(
                isEnabled,
                content as Function2<Composer, Int, Unit>,
                p1,
                androidx.compose.runtime.updateChangedFlags(flags or 1),
                extraFlags
            )
        }
    }
}

/*
 * Supplies a three-argument composable body, run inside a RowScope, that draws the "try now"
 * button label by delegating to tryNowLambda. invoke forwards to content, which may skip drawing
 * when the composer allows it. The companion builds two shared instances with selectors 0 and 1
 * and exposes each under two names, so primary is FIRST and secondary is SECOND.
 */
package app.velvaVel


import kotlin.jvm.internal.Lambda


import androidx.compose.runtime.Composer

import ixvelio.app.remove.R

import androidx.compose.foundation.layout.RowScope as f1_2

/** Label of the "try now" button; both instances draw the same content. */
class TryNowButtonContent(val selector: Int) : Lambda<Unit>(3), (f1_2, Composer, Int) -> Unit {

    fun content(rowScope: f1_2, composer: Composer, changed: Int) {
        when (selector) {
            0 -> {
                // The mask 0x51 keeps bits 0, 4 and 6, and the result is 16 only when bit 4 is set
                // and bits 0 and 6 are clear, e.g. changed 16 or 18; only then, and only while the
                // composer is skipping, is drawing skipped.
                if ((changed and 0x51) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // The row scope is not passed on, and the delegate always gets 0 as its changed
                // flags.
                tryNowLambda.invoke(composer, 0)
                return
            }
            else -> {
                if ((changed and 0x51) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                tryNowLambda.invoke(composer, 0)
                return
            }
        }
    }

    override fun invoke(rowScope: f1_2, composer: Composer, changed: Int) {
        when (selector) {
            0 -> content(rowScope, composer, changed)
            else -> content(rowScope, composer, changed)
        }
    }

    companion object {
        @JvmField
        val FIRST = TryNowButtonContent(0)

        @JvmField
        val SECOND = TryNowButtonContent(1)

        /** The names the screen's composable singletons read. */
        @JvmField
        val primary = FIRST

        @JvmField
        val secondary = SECOND
    }
}

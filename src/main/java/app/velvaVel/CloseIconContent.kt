/*
 * Supplies a two-argument composable body that draws the close icon by delegating to
 * closeIconLambda. invoke forwards to content, which may skip drawing when the composer allows it.
 * The companion builds two shared instances with selectors 0 and 1 and exposes each under two
 * names, so primary is the same object as FIRST and secondary the same as SECOND.
 */
package app.velvaVel

import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda


import androidx.compose.runtime.Composer

import ixvelio.app.remove.R


/** Draws the close icon; both instances draw the same content. */
class CloseIconContent(val selector: Int) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    fun content(composer: Composer, changed: Int) {
        val modifier = Modifier
        when (selector) {
            0 -> {
                // The mask 0xb keeps bits 0, 1 and 3 of the changed flags. The body is skipped
                // only when that gives exactly 2 and the composer reports skipping, e.g. changed 2
                // or 6 (6 and 0xb = 2).
                if ((changed and 0xb) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // The delegate always receives 0 as its changed flags, whatever the caller passed.
                closeIconLambda.invoke(composer, 0)
                return
            }
            else -> {
                if ((changed and 0xb) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                closeIconLambda.invoke(composer, 0)
                return
            }
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        when (selector) {
            0 -> content(composer, changed)
            else -> content(composer, changed)
        }
    }

    companion object {
        @JvmField
        val FIRST = CloseIconContent(0)

        @JvmField
        val SECOND = CloseIconContent(1)

        /** The names the screen's composable singletons read. */
        @JvmField
        val primary = FIRST

        @JvmField
        val secondary = SECOND
    }
}

/*
 * Holds every argument of a lazy list call so the call can run again. invoke calls render. render
 * casts arrangement and alignment to the types of the layout chosen by variant, then passes
 * everything to K or L, with changed ORed with 1 through p0.t_2.n. render does not use flags.
 */
package z

import kotlin.jvm.internal.Lambda

/** Restart body of a lazy list; [variant] selects which of the two list layouts is composed again. */
class a_2(
    val modifier: b1.p_2?,
    val listState: h0_2?,
    val padding: y.x0_2?,
    val reversed: Boolean,
    val arrangement: Any?,
    val alignment: Any?,
    val fling: v.b1_2?,
    val scrollEnabled: Boolean,
    val content: ql.k_2?,
    val changed: Int,
    val defaults: Int,
    val variant: Int
) : Lambda<Unit>(2), Function2<p0.n_2?, Int, Unit> {

    fun render(composer: p0.n_2?, flags: Int) {
        when (variant) {
            0 -> com.bumptech.glide.d_2.K(
                modifier, listState, padding, reversed, arrangement as y.g_2?, alignment as b1.b_2?,
                fling, scrollEnabled, content, composer, p0.t_2.n(changed or 1), defaults
            )
            else -> com.bumptech.glide.d_2.L(
                modifier, listState, padding, reversed, arrangement as y.e_2?, alignment as b1.c_2?,
                fling, scrollEnabled, content, composer, p0.t_2.n(changed or 1), defaults
            )
        }
    }

    override fun invoke(composer: p0.n_2?, flags: Int) {
        render(composer, flags)
    }
}

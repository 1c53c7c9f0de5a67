package androidx.navigation.compose

import app.core.e0_2
import app.core.h0_2
import kotlin.jvm.internal.Lambda

/**
 * A two-argument lambda that repeats the call to f3.b_2.b with the captured arguments. All three
 * values of d make the same call.
 */
class v_2(
    @JvmField val e: h0_2,
    @JvmField val f: e0_2,
    @JvmField val g: b1.p_2,
    @JvmField val h: b1.d_2,
    @JvmField val i: ql.k_2,
    @JvmField val j: ql.k_2,
    @JvmField val k: ql.k_2,
    @JvmField val l: ql.k_2,
    @JvmField val m: Int,
    @JvmField val n: Int,
    @JvmField val d: Int
) : Lambda<Any?>(2), ql.n_2 {

    fun a(composer: p0.n_2?, changed: Int) {
        when (d) {
            // m or 1 sets the low bit before p0.t_2.n, so 6 becomes 7. The incoming changed is not
            // used.
            0 -> f3.b_2.b(e, f, g, h, i, j, k, l, composer, p0.t_2.n(m or 1), n)
            1 -> f3.b_2.b(e, f, g, h, i, j, k, l, composer, p0.t_2.n(m or 1), n)
            else -> f3.b_2.b(e, f, g, h, i, j, k, l, composer, p0.t_2.n(m or 1), n)
        }
    }

    override fun invoke(composer: Any?, changed: Any?): Any? {
        val unit = dl.a0_2.a
        when (d) {
            0 -> {
                a(composer as p0.n_2?, (changed as Number).toInt())
                return unit
            }
            1 -> {
                a(composer as p0.n_2?, (changed as Number).toInt())
                return unit
            }
            else -> {
                a(composer as p0.n_2?, (changed as Number).toInt())
                return unit
            }
        }
    }
}

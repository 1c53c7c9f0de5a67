package androidx.navigation.compose

import app.core.h0_2
import kotlin.jvm.internal.Lambda

class y_2(
    @JvmField val d: h0_2,
    @JvmField val e: String,
    @JvmField val f: b1.p_2,
    @JvmField val g: b1.d_2,
    @JvmField val h: String,
    @JvmField val i: ql.k_2,
    @JvmField val j: ql.k_2,
    @JvmField val k: ql.k_2,
    @JvmField val l: ql.k_2,
    @JvmField val m: ql.k_2,
    @JvmField val n: Int,
    @JvmField val o: Int
) : Lambda<Any?>(2), ql.n_2 {

    override fun invoke(composer: Any?, changed: Any?): Any? {
        // n or 1 sets the low bit, so 4 becomes 5. The changed argument is ignored and only the
        // captured values pass through.
        f3.b_2.a(d, e, f, g, h, i, j, k, l, m, composer as p0.n_2?, p0.t_2.n(n or 1), o)
        return dl.a0_2.a
    }
}

package androidx.navigation.compose

import app.core.h0_2
import app.core.p_2
import kotlin.jvm.internal.Lambda
import p0.m3_2
import uj.q1_2
import v.o0_2

/**
 * A four-argument lambda whose body is chosen by d. e and f hold the captured values, and each
 * branch casts them to its own type.
 */
class t_2(
    @JvmField val d: Int,
    @JvmField val e: Any?,
    @JvmField val f: Any?
) : Lambda<Any?>(4), ql.p_2 {

    fun a(scope: s.n_2?, entry: p_2?, composer: p0.n_2?) {
        when (d) {
            0 -> {
                // Looks for the latest entry in the list that equals the given one
                val entries = (f as m3_2).value as List<*>
                // Starting at entries.size makes the walk run backwards. An empty list leaves
                // found null.
                val iterator = entries.listIterator(entries.size)
                var found: Any? = null
                while (iterator.hasPrevious()) {
                    val candidate = iterator.previous()
                    if (q1_2.f(entry, candidate)) {
                        found = candidate
                        break
                    }
                }
                val match = found as p_2?
                if (match != null) {
                    // Nothing is drawn when no entry matches, for example after the entry has left
                    // the list.
                    t2.m_2.e(match, e as y0.e_2, t2.m_2.A(composer, -1425390790, o0_2(13, match, scope)), composer, 456)
                }
                return
            }
            1 -> {
                q1_2.s(scope, "\$this\$composable")
                q1_2.s(entry, "it")
                t7.f_2.m(r_2(f as h0_2, 4), e as rs.t_2, null, composer, 64, 4)
                return
            }
            else -> {
                q1_2.s(scope, "\$this\$composable")
                q1_2.s(entry, "it")
                ra.d_2.o(r_2(f as h0_2, 5), e as ql.a_2, null, null, composer, 0, 12)
                return
            }
        }
    }

    /**
     * Every branch ends in a and ignores changed. The same unit value is always returned.
     */
    override fun d(scope: Any?, entry: Any?, composer: Any?, changed: Any?): Any? {
        val unit = dl.a0_2.a
        when (d) {
            0 -> {
                a(scope as s.n_2?, entry as p_2?, composer as p0.n_2?)
                return unit
            }
            1 -> {
                a(scope as s.n_2?, entry as p_2?, composer as p0.n_2?)
                return unit
            }
            else -> {
                a(scope as s.n_2?, entry as p_2?, composer as p0.n_2?)
                return unit
            }
        }
    }
}

/*
 * Holds three composable bodies for navigation destinations, with the body picked by the integer d
 * that is fixed at construction. e and f carry the captured values that each body needs. invoke
 * casts its first three arguments and forwards them to a, which dispatches on d; the fourth
 * argument is never read. With d 0, the body renders the matching back-stack entry inside
 * LocalOwnersProvider. With d 1 or any other value, it builds an r_2 from the controller and hands
 * it, with e, to another composable.
 */
package androidx.navigation.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Lambda
import v.o0_2

/**
 * For d 0, e must be a SaveableStateHolder and f a State holding a List. For d 1, f must be a
 * NavHostController and e an rs.t_2. Otherwise f is a NavHostController and e a Function0. A wrong
 * pairing throws ClassCastException at the cast.
 */
class t_2(
    @JvmField val d: Int,
    @JvmField val e: Any?,
    @JvmField val f: Any?
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {

    fun a(scope: AnimatedContentScope?, entry: NavBackStackEntry?, composer: Composer?) {
        when (d) {
            0 -> {
                // Looks for the latest entry in the list that equals the given one
                val entries = (f as State<*>).value as List<*>
                // Starting the iterator at size walks from the end, so with duplicates the last
                // equal element wins; an empty list gives no match.
                val iterator = entries.listIterator(entries.size)
                var found: Any? = null
                while (iterator.hasPrevious()) {
                    val candidate = iterator.previous()
                    if (entry == candidate) {
                        found = candidate
                        break
                    }
                }
                val match = found as NavBackStackEntry?
                if (match != null) {
                    LocalOwnersProvider(match, e as SaveableStateHolder, composableLambda(composer, -1425390790, true, o0_2(13, match, scope)), composer, 456)
                }
                return
            }
            1 -> {
                // Scope and entry are checked only in branches 1 and else. Branch 0 skips the
                // check, and a null entry there just finds no usable match.
                Intrinsics.checkNotNullParameter(scope, "\$this\$composable")
                Intrinsics.checkNotNullParameter(entry, "it")
                // The entry is checked but not passed on; only the controller and e reach the
                // callee.
                t7.f_2.m(r_2(f as NavHostController, 4), e as rs.t_2, null, composer, 64, 4)
                return
            }
            else -> {
                Intrinsics.checkNotNullParameter(scope, "\$this\$composable")
                Intrinsics.checkNotNullParameter(entry, "it")
                ra.d_2.o(r_2(f as NavHostController, 5), e as Function0<*>, null, null, composer, 0, 12)
                return
            }
        }
    }

    /**
     * changed is ignored, and every branch makes the same call, so the choice by d happens only
     * inside a.
     */
    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?): Any? {
        val unit = Unit
        when (d) {
            0 -> {
                a(scope as AnimatedContentScope?, entry as NavBackStackEntry?, composer as Composer?)
                return unit
            }
            1 -> {
                a(scope as AnimatedContentScope?, entry as NavBackStackEntry?, composer as Composer?)
                return unit
            }
            else -> {
                a(scope as AnimatedContentScope?, entry as NavBackStackEntry?, composer as Composer?)
                return unit
            }
        }
    }
}

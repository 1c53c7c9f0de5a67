/*
 * Same as w_2: the singleton d ignores its argument and returns fadeIn over a 700 ms tween.
 */
package androidx.navigation.compose

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import kotlin.jvm.internal.Lambda

class z_2(arity: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {

    override fun invoke(scope: Any?): Any? {
        return fadeIn(tween(700))
    }

    companion object {
        @JvmField
        val d = z_2(1)
    }
}

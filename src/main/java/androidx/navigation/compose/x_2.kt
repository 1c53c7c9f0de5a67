package androidx.navigation.compose

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import kotlin.jvm.internal.Lambda

class x_2(arity: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {

    override fun invoke(scope: Any?): Any? {
        // Same arguments as w_2, but calls fadeOut instead of fadeIn.
        return fadeOut(tween(700))
    }

    companion object {
        @JvmField
        val d = x_2(1)
    }
}

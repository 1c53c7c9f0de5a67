package androidx.navigation.compose

import kotlin.jvm.internal.Lambda

class x_2(arity: Int) : Lambda<Any?>(arity), ql.k_2 {

    override fun invoke(scope: Any?): Any? {
        // Same arguments as w_2, but calls c instead of b.
        return androidx.compose.animation.a_2.c(t.e_2.t(700, 0, null, 6), 2)
    }

    companion object {
        @JvmField
        val d = x_2(1)
    }
}

package androidx.navigation.compose

import kotlin.jvm.internal.Lambda

class w_2(arity: Int) : Lambda<Any?>(arity), ql.k_2 {

    override fun invoke(scope: Any?): Any? {
        // Builds a new value on every call. d holds the one shared instance.
        return androidx.compose.animation.a_2.b(t.e_2.t(700, 0, null, 6), 2)
    }

    companion object {
        @JvmField
        val d = w_2(1)
    }
}

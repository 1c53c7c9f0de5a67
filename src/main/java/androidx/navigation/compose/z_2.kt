package androidx.navigation.compose

import kotlin.jvm.internal.Lambda

class z_2(arity: Int) : Lambda<Any?>(arity), ql.k_2 {

    override fun invoke(scope: Any?): Any? {
        // Makes the same call as w_2.invoke. The single instance is kept in d.
        return androidx.compose.animation.a_2.b(t.e_2.t(700, 0, null, 6), 2)
    }

    companion object {
        @JvmField
        val d = z_2(1)
    }
}

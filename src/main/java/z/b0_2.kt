package z

import kotlin.jvm.internal.Lambda

/** Saves a [h0_2] as a list of its two position values. */
class b0_2(arity: Int) : Lambda<Any?>(arity), Function2<y0.d_2?, h0_2, Any?> {

    override fun invoke(scope: y0.d_2?, state: h0_2): Any? {
        // The list holds h() first and c.b.f() second. Restoring must read them in this order.
        return ie.b_2.G(arrayOf<Int>(state.h(), state.c.b.f()))
    }

    companion object {
        @JvmField
        val INSTANCE = b0_2(2)
    }
}

package app.popup

import app.serialization.SnapService
import kotlin.jvm.internal.Lambda

// Reads a property of an item, picked by kind
class PropertyGetterLambda(private val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Kind 0 reads the title resource and any other kind the id. A non-SnapService argument throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val item = p1 as SnapService
                return item.titleRes
            }
            else -> {
                val item = p1 as SnapService
                return item.id
            }
        }
    }

    companion object {
        /**
         * Shared instances, exposed to Java as static fields without getters.
         */
        @JvmField
        val GET_ITEM_VALUE = PropertyGetterLambda(0)

        @JvmField
        val GET_ITEM_KEY = PropertyGetterLambda(1)
    }
}

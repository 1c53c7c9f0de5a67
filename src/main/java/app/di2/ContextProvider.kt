/*
 * A two-argument Koin definition lambda that ignores its scope and parameters and returns the
 * stored context. Kind 0 casts it to Application; any other kind returns it as is.
 */
package app.di2

import android.app.Application
import android.content.Context
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

class ContextProvider(
    private val context: Context,
    private val kind: Int,
) : Lambda<Any?>(2), Function2<Scope, ParametersHolder, Any?> {

    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        return when(kind) {
            // Throws ClassCastException if the stored context is not an Application.
            0 -> context as Application
            1 -> context
            else -> context
        }
    }
}

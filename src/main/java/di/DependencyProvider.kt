package di

import android.content.ComponentCallbacks
import app.core2.ColorUtils
import org.koin.core.scope.Scope

/**
 * Gives the Koin scope of component, from which its dependencies are taken. The index is the one
 * its caller passes; every index gives the same scope.
 */
class DependencyProvider(
    private val component: ComponentCallbacks,
    @Suppress("unused") private val index: Int,
) : () -> Scope {
    override fun invoke(): Scope = ColorUtils.getKoinScope(component)
}

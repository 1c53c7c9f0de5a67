/*
 * Shared lambdas: a no-op action, and a factory that builds a new HomeTemplateFragment on each
 * call.
 */
package app.brush

import app.melvovan.home.HomeTemplateFragment

object EmptyActionFactory {
    val emptyAction: () -> Unit = { }

    val factory: () -> HomeTemplateFragment = { HomeTemplateFragment() }
}

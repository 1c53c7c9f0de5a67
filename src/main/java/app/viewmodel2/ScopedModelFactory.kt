package app.viewmodel2

import androidx.lifecycle.c1_2
import androidx.lifecycle.e1_2
import binding.BaseBinding
import binding.PanelBinding
import definition.DefinitionParameters
import kotlin.reflect.KClass

/**
 * The parameter values are copied once, at construction. A null provider or a null result gives an
 * empty list.
 */
class ScopedModelFactory(
    parametersProvider: (() -> DefinitionParameters?)?,
    scope: PanelBinding
) : DefinitionParameters(
    parametersProvider?.invoke()?.values?.toMutableList() ?: mutableListOf()
) {
    /**
     * The scope is kept here, typed as BaseBinding, for the c1_2 branch of find.
     */
    val scope: BaseBinding = scope

    // c1_2 is built from the scope; every other class comes from the parameters.
    override fun <T> find(clazz: KClass<*>): T =
        if (clazz == c1_2::class) e1_2.c(scope) as T else super.find(clazz)
}

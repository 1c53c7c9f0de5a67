package app.viewmodel2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.parameter.ParametersHolder
import kotlin.reflect.KClass

/**
 * The parameter values are copied once, at construction. A null provider or a null result gives an
 * empty list.
 */
class ScopedModelFactory(
    parametersProvider: (() -> ParametersHolder?)?,
    scope: CreationExtras
) : ParametersHolder(
    parametersProvider?.invoke()?.values?.toMutableList() ?: mutableListOf()
) {
    /**
     * The scope is kept here, typed as CreationExtras, for the SavedStateHandle branch of getOrNull.
     */
    val scope: CreationExtras = scope

    // SavedStateHandle is built from the scope; every other class comes from the parameters.
    override fun <T> getOrNull(clazz: KClass<*>): T? =
        if (clazz == SavedStateHandle::class) scope.createSavedStateHandle() as T else super.getOrNull(clazz)
}

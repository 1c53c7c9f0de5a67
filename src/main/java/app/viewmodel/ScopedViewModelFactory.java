/*
 * ViewModelProvider factory that resolves view models from a Koin scope instead of constructing
 * them. On each create call, it wraps the stored parameters function and the provider's creation
 * extras together, and the scope looks up the instance for kClass and the optional qualifier.
 */
package app.viewmodel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import androidx.lifecycle.viewmodel.CreationExtras;

import org.koin.core.scope.Scope;

import org.koin.androidx.viewmodel.parameter.AndroidParametersHolder;
import org.koin.core.qualifier.Qualifier;


import kotlin.reflect.KClass;

public final class ScopedViewModelFactory implements ViewModelProvider.Factory {
    public final KClass kClass;
    public final Scope scope;
    public final Qualifier qualifier;
    /**
     * Optional supplier of parameters, handed to a new AndroidParametersHolder on every create
     * call.
     */
    public final Function0 parameters;

    public ScopedViewModelFactory(KClass kClass, Scope scope, Qualifier qualifier, Function0 parameters) {
        Intrinsics.checkNotNullParameter(kClass, "kClass");
        Intrinsics.checkNotNullParameter(scope, "scope");
        this.kClass = kClass;
        this.scope = scope;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    /** Resolves the view model from the scope, passing the creation extras along with the parameters. */
    @Override
    public final ViewModel create(Class modelClass, CreationExtras extras) {
        AndroidParametersHolder androidParams = new AndroidParametersHolder(this.parameters, extras);
        // The scope takes a function that yields parameters, so the holder that was already built
        // is wrapped in a lambda.
        Function0 parametersFactory = () -> androidParams;
        return (ViewModel) this.scope.get(this.kClass, this.qualifier, parametersFactory);
    }
}

/*
 * Keeps no instance of its own: each get goes straight to provide, so every request receives
 * whatever provide returns for that context.
 */
package di.providers;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.InstanceContext;

public final class UnscopedProvider extends Provider {

    @Override
    public final Object get(InstanceContext context) {
        return provide(context);
    }

    public UnscopedProvider(BeanDefinition definition) {
        super(definition);
    }
}

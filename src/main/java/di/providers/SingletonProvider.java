/*
 * Serves a cached instance for a Koin definition. get runs an initializer while holding this
 * object's lock, then returns the instance field, and throws IllegalStateException if that field
 * is still null. provide returns the cached value when one is present, and otherwise builds one
 * through the parent.
 */
package di.providers;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.InstanceContext;
import kotlin.jvm.internal.Intrinsics;


public final class SingletonProvider extends Provider {

    @Override
    public final Object provide(InstanceContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Object obj = instance;
        if (obj == null) {
            // The built value is returned but not stored in instance here.
            obj = super.provide(context);
        } else if (obj == null) {
            throw new IllegalStateException("Single instance created couldn't return value".toString());
        }
        return obj;
    }

    @Override
    public final Object get(InstanceContext context) {
        rm.a_2 initializer = new rm.a_2(13, this, context);
        synchronized (this) {
            initializer.invoke();
        }
        // Read after the lock is released; a null value here throws.
        Object obj = instance;
        if (obj == null) {
            throw new IllegalStateException("Single instance created couldn't return value".toString());
        }
        return obj;
    }

    public Object instance;

    public SingletonProvider(BeanDefinition definition) {
        super(definition);
    }
}

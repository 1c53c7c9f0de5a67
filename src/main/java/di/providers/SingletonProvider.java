package di.providers;

import app.data.v_2;

import uj.q1_2;

/**
 * get() builds the instance under this provider's lock. provide() reuses a set instance and
 * otherwise delegates without storing one.
 */
public final class SingletonProvider extends Provider {

    @Override
    public final Object provide(v_2 context) {
        q1_2.s(context, "context");
        Object obj = instance;
        if (obj == null) {
            obj = super.provide(context);
        } else if (obj == null) {
            throw new IllegalStateException("Single instance created couldn't return value".toString());
        }
        return obj;
    }

    @Override
    public final Object get(v_2 context) {
        rm.a_2 initializer = new rm.a_2(13, this, context);
        synchronized (this) {
            // Holding the lock keeps concurrent get() calls from running the initializer at the
            // same time.
            initializer.invoke();
        }
        Object obj = instance;
        // The instance must be set once the initializer returns, or get() fails.
        if (obj == null) {
            throw new IllegalStateException("Single instance created couldn't return value".toString());
        }
        return obj;
    }

    public Object instance;

    public SingletonProvider(dq.b_2 definition) {
        super(definition);
    }
}

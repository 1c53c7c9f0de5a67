package di.providers;

import app.data.v_2;

/**
 * get() delegates to provide() on every call and never caches a result.
 */
public final class UnscopedProvider extends Provider {

    @Override
    public final Object get(v_2 context) {
        return provide(context);
    }

    public UnscopedProvider(dq.b_2 definition) {
        super(definition);
    }
}

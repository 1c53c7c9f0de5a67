/*
 * Wraps a single ApiService in an immutable holder object.
 */
package app.melvovan;

import api.integrity.ApiService;

public final class LoaderHolder {
    public final ApiService factory;

    public LoaderHolder(ApiService factory) {
        this.factory = factory;
    }
}

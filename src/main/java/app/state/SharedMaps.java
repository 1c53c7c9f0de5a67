/*
 * Holds one empty map under five final fields; all five refer to the same instance returned by
 * MapsKt.emptyMap, so none of them differ.
 */
package app.state;

import kotlin.collections.MapsKt;

import java.util.Map;

public final class SharedMaps {
    public final Map store;
    public final Map storeRef;
    public final Map storeCopy;
    public final Map storeCopy2;
    public final Map storeCopy3;

    public SharedMaps() {
        Map sharedMap = MapsKt.emptyMap();
        this.store = sharedMap;
        storeRef = this.store;
        storeCopy = storeRef;
        storeCopy2 = storeCopy;
        storeCopy3 = storeCopy2;
    }
}

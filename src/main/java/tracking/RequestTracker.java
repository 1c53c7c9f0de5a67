/*
 * Identifies each tracker by a random UUID and collects Koin instance factories keyed by their
 * definition's index key. Equality rests on identity: equals and hashCode use only id. Two
 * trackers with the same contents are therefore still unequal, and a tracker's hash stays stable
 * while its collections change.
 */
package tracking;

import org.koin.core.definition.BeanDefinitionKt;

import org.koin.core.definition.BeanDefinition;

import org.koin.core.instance.InstanceFactory;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.UUID;

public final class RequestTracker {

    public final boolean enabled;

    public final String id;

    public final HashSet firstSet;

    public final HashMap mappings;

    public final HashSet secondSet;

    public final ArrayList list;

    public RequestTracker(boolean enabled) {
        this.enabled = enabled;
        // A fresh random UUID per instance, so ids are unique in practice.
        String randomId = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(randomId, "randomUUID().toString()");
        this.id = randomId;
        this.firstSet = new HashSet();
        this.mappings = new HashMap();
        this.secondSet = new HashSet();
        this.list = new ArrayList();
    }

    public final void addMapping(InstanceFactory provider) {
        HashMap map = this.mappings;
        BeanDefinition mappingKey = provider.getBeanDefinition();
        // The key combines primary type, qualifier and scope qualifier. A second provider with the
        // same three replaces the first, since HashMap.put keeps only the latest value.
        String key = BeanDefinitionKt.indexKey(mappingKey.getPrimaryType(), mappingKey.getQualifier(), mappingKey.getScopeQualifier());
        Intrinsics.checkNotNullParameter(key, "mapping");
        map.put(key, provider);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && RequestTracker.class == obj.getClass()) {
            return Intrinsics.areEqual(this.id, ((RequestTracker) obj).id);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.id.hashCode();
    }
}

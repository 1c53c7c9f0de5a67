package definition;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.reflect.KClass;

public class DefinitionParameters {

    /**
     * The list is scanned in order, so when several values match a class, the earliest one wins.
     */
    public final List _values;

    public DefinitionParameters(List _values) {
        this._values = _values;
    }

    // Returns the first non-null value that is an instance of the given class, or null.
    public Object find(KClass clazz) {
        Object y = null;
        for (Object x : (List<Object>) _values) {
            if (clazz.isInstance(x)) {
                if (x != null) {
                    y = x;
                    break;
                }
            }
        }
        return y;
    }

    @Override
    public final String toString() {
        return "DefinitionParameters" + CollectionsKt.toList((Iterable) this._values);
    }
}

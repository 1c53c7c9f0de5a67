/*
 * Memoizes the JVM binary class name of each Kotlin class reference in one shared map, so repeated
 * lookups skip the conversion to a Java class.
 */
package app.names;

import kotlin.jvm.JvmClassMappingKt;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Intrinsics;

public abstract class ClassNames {
    // Caches the JVM class name of each KClass.
    public static final ConcurrentHashMap nameCache = new ConcurrentHashMap();

    /**
     * Keys must be non-null, as ConcurrentHashMap requires. The get and the put are not one atomic
     * step, so two threads can both miss and both store, but they store the same name.
     */
    public static final String getCachedName(KClass kClass) {
        Intrinsics.checkNotNullParameter(kClass, "<this>");
        ConcurrentHashMap concurrentHashMap = nameCache;
        String str = (String) concurrentHashMap.get(kClass);
        if (str == null) {
            str = JvmClassMappingKt.getJavaClass(kClass).getName();
            concurrentHashMap.put(kClass, str);
        }
        return str;
    }
}

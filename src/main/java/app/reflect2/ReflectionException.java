/*
 * A checked exception that carries a message and, through two of its constructors, a cause.
 */
package app.reflect2;

import kotlin.jvm.internal.Intrinsics;

public final class ReflectionException extends Exception {

    public ReflectionException(String message, int fallbackProtector) {
        super(message);
        // The null check runs after the superclass constructor, so a null message still throws,
        // just after the exception object has been built.
        Intrinsics.checkNotNullParameter(message, "msg");
    }

    public ReflectionException(IllegalAccessException accessException, int fallbackProtector) {
        // A fallbackProtector of 1 gives a fixed message about inaccessible property delegates.
        // Any other value uses the access exception's toString, or null when that exception is
        // null. The access exception is the cause in both cases.
        super(fallbackProtector != 1 ?
                        (accessException == null ? null : accessException.toString()) :
                        "Cannot obtain the delegate of a non-accessible property. Use \"isAccessible = true\" " +
                                "to make the property accessible",
                accessException);
    }

    public ReflectionException(String message, Throwable cause) {
        super(message, cause);
    }
}

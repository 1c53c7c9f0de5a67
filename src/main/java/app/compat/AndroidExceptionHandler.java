/*
 * Coroutine exception handler that forwards an uncaught coroutine exception to the platform
 * pre-handler, and only on SDK levels 26 and 27; on other levels it does nothing. The pre-handler
 * getter is found on Thread by reflection once. The outcome, a Method or null, is cached in a
 * volatile field that starts out holding the handler itself as a "not yet looked up" marker.
 */
package app.compat;

import android.os.Build;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class AndroidExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    // Holds this until the pre-handler getter has been looked up, then the Method or null.
    private volatile Object preHandler = this;

    public AndroidExceptionHandler() {
        // Registering under CoroutineExceptionHandler.Key is what lets a coroutine context find
        // this element as its exception handler.
        super(CoroutineExceptionHandler.Key);
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        try {
            int sdk = Build.VERSION.SDK_INT;
            if (26 <= sdk && sdk < 28) {
                Object cached = this.preHandler;
                Thread.UncaughtExceptionHandler handler = null;
                Method getPreHandler;
                // Any value other than the marker, null included, means the lookup already ran.
                // Two threads racing on the first call may both look it up, each storing an
                // equivalent result.
                if (cached != this) {
                    getPreHandler = (Method) cached;
                } else {
                    try {
                        getPreHandler = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                        // Only a public static getter is kept, because it is invoked below with a
                        // null receiver and no arguments.
                        if (!Modifier.isPublic(getPreHandler.getModifiers()) || !Modifier.isStatic(getPreHandler.getModifiers())) {
                            getPreHandler = null;
                        }
                    } catch (Throwable th) {
                        getPreHandler = null;
                    }
                    this.preHandler = getPreHandler;
                }
                Object invoke;
                if (getPreHandler != null) {
                    invoke = getPreHandler.invoke((Object) null, new Object[0]);
                } else {
                    invoke = null;
                }
                // A null result, or one that is not an UncaughtExceptionHandler, leaves handler
                // null, and the exception is not forwarded.
                if (invoke instanceof Thread.UncaughtExceptionHandler) {
                    handler = (Thread.UncaughtExceptionHandler) invoke;
                }
                if (handler != null) {
                    handler.uncaughtException(Thread.currentThread(), exception);
                }
            }
        } catch (Throwable thrown) {
            // Checked reflection exceptions, and anything the pre-handler throws, propagate
            // unchanged rather than wrapped.
            throw AndroidExceptionHandler.<RuntimeException>sneakyThrow(thrown);
        }
    }

    // Rethrows checked reflection exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A menu action with no argument. It is a plain {@code () -> Unit}, so Kotlin callers pass a
 * lambda and holders may keep it as a Function0.
 */
public interface MenuCallback extends Function0<Unit> {
}

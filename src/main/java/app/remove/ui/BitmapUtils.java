package app.remove.ui;

/**
 * Base of the erase states a text or wire removal passes through (EmptyState, RemovedState and
 * the result holding the returned mask). It carries no data of its own; each state says what it
 * is by its type.
 */
public abstract class BitmapUtils {
    protected BitmapUtils() {
    }
}

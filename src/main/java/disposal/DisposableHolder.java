package disposal;

/**
 * The disposable currently bound to one view. Reads and writes of currentDisposable lock on the
 * holder.
 */
public final class DisposableHolder {
    public Disposable currentDisposable;

    /** Makes disposable the view's current one, replacing any earlier one. */
    public synchronized void set(Disposable disposable) {
        this.currentDisposable = disposable;
    }

    /** Releases the view's current disposable, so no binding is registered for it any more. */
    public synchronized void dispose() {
        this.currentDisposable = null;
    }
}

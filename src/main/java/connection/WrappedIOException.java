/*
 * Unchecked wrapper for an IOException, keeping the first exception in cause and a mutable
 * lastCause that starts as the same exception.
 */
package connection;

import java.io.IOException;

public final class WrappedIOException extends RuntimeException {
    public final IOException cause;
    public IOException lastCause;

    public WrappedIOException(IOException cause) {
        super(cause);
        lastCause = cause;
        this.cause = cause;
    }
}

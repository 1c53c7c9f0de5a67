/*
 * Exposes a TensorFlow Lite NNAPI delegate whose implementation is assigned to delegateImpl from
 * outside. getNativeHandle works only while an implementation is present. close releases it and
 * marks the holder closed, which changes the message getNativeHandle throws.
 */
package tflite;

import java.io.Closeable;
import java.io.IOException;

import org.tensorflow.lite.TensorFlowLite;
import org.tensorflow.lite.Delegate;
import org.tensorflow.lite.nnapi.NnApiDelegateImpl;

public final class NnApiDelegateHolder implements Delegate, AutoCloseable {

    public NnApiDelegateImpl delegateImpl;

    public final BooleanHolder options;

    public boolean closed = false;

    public NnApiDelegateHolder(BooleanHolder booleanHolder) {
        TensorFlowLite.init();
        this.options = booleanHolder;
    }

    @Override
    public final long getNativeHandle() {
        NnApiDelegateImpl nnApiDelegateImpl = this.delegateImpl;
        if (nnApiDelegateImpl != null) {
            return nnApiDelegateImpl.getNativeHandle();
        }
        // The message depends on the closed flag, which close() sets.
        throw new IllegalStateException(this.closed ? "Should not access delegate after delegate has been closed." : "Should not access delegate before interpreter has been constructed.");
    }

    @Override
    public final void close() throws IOException {
        // Calling close before an implementation is set, or a second time, does nothing; closed
        // becomes true only when an implementation was actually closed.
        Closeable closeable = this.delegateImpl;
        if (closeable != null) {
            closeable.close();
            // Cleared after closing so that getNativeHandle throws with the closed-state message.
            this.delegateImpl = null;
            this.closed = true;
        }
    }
}

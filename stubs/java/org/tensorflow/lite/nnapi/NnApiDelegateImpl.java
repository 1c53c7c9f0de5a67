// Stand-in for org.tensorflow.lite.nnapi.NnApiDelegateImpl (TensorFlow Lite). NNAPI is a native
// delegate; without the TensorFlow Lite runtime no delegate can be made.
package org.tensorflow.lite.nnapi;

import org.tensorflow.lite.Delegate;

import java.io.Closeable;

public class NnApiDelegateImpl implements Delegate, Closeable {
    public NnApiDelegateImpl() {
        throw new IllegalStateException("NNAPI delegate needs the native TensorFlow Lite runtime, which has no JVM build in this project.");
    }

    @Override
    public long getNativeHandle() {
        return 0L;
    }

    @Override
    public void close() {}
}

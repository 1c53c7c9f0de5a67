// Stand-in for org.tensorflow.lite.Delegate (TensorFlow Lite).
package org.tensorflow.lite;

public interface Delegate extends AutoCloseable {
    long getNativeHandle();

    @Override
    default void close() throws Exception {}
}

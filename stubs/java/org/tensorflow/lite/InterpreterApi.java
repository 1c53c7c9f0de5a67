// Stand-in for org.tensorflow.lite.InterpreterApi (TensorFlow Lite).
package org.tensorflow.lite;

import java.util.Map;

/**
 * Declares only some of the real interface's methods.
 */
public interface InterpreterApi extends AutoCloseable {
    void run(Object input, Object output);

    void runForMultipleInputsOutputs(Object[] inputs, Map<Integer, Object> outputs);

    int getInputTensorCount();

    int getOutputTensorCount();

    @Override
    void close();
}

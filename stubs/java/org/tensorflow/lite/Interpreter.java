// Stand-in for org.tensorflow.lite.Interpreter (TensorFlow Lite). Running a model needs the native
// TensorFlow Lite runtime, which has no JVM build in this project: the constructor checks the model
// buffer and its options, then throws IllegalStateException, as a failed native load would. Callers
// that catch it carry on without the model.
package org.tensorflow.lite;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class Interpreter implements InterpreterApi {

    public Interpreter(File modelFile) {
        this(modelFile, null);
    }

    public Interpreter(File modelFile, Options options) {
        if (modelFile == null || !modelFile.isFile()) {
            throw new IllegalArgumentException("Contents of " + modelFile + " is not a valid flatbuffer model");
        }
        throw runtimeMissing();
    }

    public Interpreter(ByteBuffer byteBuffer) {
        this(byteBuffer, null);
    }

    public Interpreter(ByteBuffer byteBuffer, Options options) {
        if (byteBuffer == null || !(byteBuffer.isDirect() || byteBuffer.hasArray()) || byteBuffer.capacity() < 8) {
            throw new IllegalArgumentException("Model ByteBuffer should be either a MappedByteBuffer of the model file, or a direct ByteBuffer using ByteOrder.nativeOrder() which contains bytes of model content.");
        }
        throw runtimeMissing();
    }

    private static IllegalStateException runtimeMissing() {
        return new IllegalStateException("TensorFlow Lite runtime is not available: it is native code with no JVM build in this project.");
    }

    /**
     * Here run, runForMultipleInputsOutputs and both count getters only throw, whereas TensorFlow
     * Lite runs the model. No instance can reach them anyway, because every constructor throws.
     */
    @Override
    public void run(Object input, Object output) {
        throw runtimeMissing();
    }

    @Override
    public void runForMultipleInputsOutputs(Object[] inputs, Map<Integer, Object> outputs) {
        throw runtimeMissing();
    }

    @Override
    public int getInputTensorCount() {
        throw runtimeMissing();
    }

    @Override
    public int getOutputTensorCount() {
        throw runtimeMissing();
    }

    @Override
    public void close() {}

    public static class Options {
        private final List<Delegate> delegates = new ArrayList<>();
        private int numThreads = -1;
        private boolean useNnApi;
        private boolean useXnnpack = true;

        public Options() {}

        public Options addDelegate(Delegate delegate) {
            delegates.add(delegate);
            return this;
        }

        public List<Delegate> getDelegates() {
            return Collections.unmodifiableList(delegates);
        }

        public Options setNumThreads(int numThreads) {
            this.numThreads = numThreads;
            return this;
        }

        public int getNumThreads() {
            return numThreads;
        }

        public Options setUseNNAPI(boolean useNnApi) {
            this.useNnApi = useNnApi;
            return this;
        }

        public boolean getUseNNAPI() {
            return useNnApi;
        }

        public Options setUseXNNPACK(boolean useXnnpack) {
            this.useXnnpack = useXnnpack;
            return this;
        }

        public boolean getUseXNNPACK() {
            return useXnnpack;
        }
    }
}

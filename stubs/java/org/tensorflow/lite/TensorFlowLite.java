// Stand-in for org.tensorflow.lite.TensorFlowLite (TensorFlow Lite). The TensorFlow Lite runtime is
// native code with no JVM build here; init() succeeds (there is nothing to load), and building an
// Interpreter is where the missing runtime shows (it throws).
package org.tensorflow.lite;

public final class TensorFlowLite {
    private static volatile boolean initialized;

    private TensorFlowLite() {}

    public static void init() {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static String runtimeVersion() {
        return "none (no TensorFlow Lite runtime in this JVM build)";
    }
}

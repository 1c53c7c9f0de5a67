// Stand-in for org.tensorflow.lite.support.tensorbuffer.TensorBufferFloat (TensorFlow Lite Support).
package org.tensorflow.lite.support.tensorbuffer;

import org.tensorflow.lite.DataType;

import java.nio.FloatBuffer;

public final class TensorBufferFloat extends TensorBuffer {
    TensorBufferFloat(int[] shape) {
        super(shape);
    }

    @Override
    public DataType getDataType() { return DataType.FLOAT32; }

    @Override
    public int getTypeSize() { return 4; }

    @Override
    public float[] getFloatArray() {
        buffer.rewind();
        float[] out = new float[flatSize];
        buffer.asFloatBuffer().get(out);
        return out;
    }

    @Override
    public int[] getIntArray() {
        float[] floats = getFloatArray();
        int[] out = new int[floats.length];
        for (int i = 0; i < floats.length; i++) out[i] = (int) floats[i];
        return out;
    }

    @Override
    public void loadArray(float[] src, int[] shape) {
        checkSize(src.length, shape);
        resize(shape);
        buffer.rewind();
        FloatBuffer floats = buffer.asFloatBuffer();
        floats.put(src);
    }

    @Override
    public void loadArray(int[] src, int[] shape) {
        float[] floats = new float[src.length];
        for (int i = 0; i < src.length; i++) floats[i] = src[i];
        loadArray(floats, shape);
    }
}

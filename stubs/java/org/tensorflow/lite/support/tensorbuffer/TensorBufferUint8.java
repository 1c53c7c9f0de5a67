// Stand-in for org.tensorflow.lite.support.tensorbuffer.TensorBufferUint8 (TensorFlow Lite Support).
package org.tensorflow.lite.support.tensorbuffer;

import org.tensorflow.lite.DataType;

public final class TensorBufferUint8 extends TensorBuffer {
    TensorBufferUint8(int[] shape) {
        super(shape);
    }

    @Override
    public DataType getDataType() { return DataType.UINT8; }

    @Override
    public int getTypeSize() { return 1; }

    @Override
    public float[] getFloatArray() {
        buffer.rewind();
        float[] out = new float[flatSize];
        for (int i = 0; i < flatSize; i++) out[i] = buffer.get(i) & 0xff;
        return out;
    }

    @Override
    public int[] getIntArray() {
        buffer.rewind();
        int[] out = new int[flatSize];
        for (int i = 0; i < flatSize; i++) out[i] = buffer.get(i) & 0xff;
        return out;
    }

    @Override
    public void loadArray(float[] src, int[] shape) {
        checkSize(src.length, shape);
        resize(shape);
        buffer.rewind();
        for (float value : src) buffer.put((byte) Math.max(0, Math.min(255, (int) value)));
        buffer.rewind();
    }

    @Override
    public void loadArray(int[] src, int[] shape) {
        checkSize(src.length, shape);
        resize(shape);
        buffer.rewind();
        for (int value : src) buffer.put((byte) Math.max(0, Math.min(255, value)));
        buffer.rewind();
    }
}

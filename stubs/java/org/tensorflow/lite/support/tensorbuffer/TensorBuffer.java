// Stand-in for org.tensorflow.lite.support.tensorbuffer.TensorBuffer (TensorFlow Lite Support): a
// shaped numeric buffer in native byte order. Pure Java in the real library too; this keeps FLOAT32
// and UINT8 buffers.
package org.tensorflow.lite.support.tensorbuffer;

import org.tensorflow.lite.DataType;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

/**
 * Only fixed-size buffers are made here; the library's createDynamic, createFrom and loadBuffer
 * are absent.
 */
public abstract class TensorBuffer {
    protected ByteBuffer buffer;
    protected int[] shape;
    protected int flatSize;

    protected TensorBuffer(int[] shape) {
        allocate(shape);
    }

    public static TensorBuffer createFixedSize(int[] shape, DataType dataType) {
        switch (dataType) {
            case FLOAT32:
                return new TensorBufferFloat(shape);
            case UINT8:
                return new TensorBufferUint8(shape);
            default:
                throw new AssertionError("TensorBuffer does not support data type: " + dataType);
        }
    }

    protected static int computeFlatSize(int[] shape) {
        int size = 1;
        for (int dim : shape) {
            if (dim < 0) throw new IllegalArgumentException("Values in TensorBuffer shape should be non-negative.");
            size *= dim;
        }
        return size;
    }

    private void allocate(int[] newShape) {
        this.shape = newShape.clone();
        this.flatSize = computeFlatSize(newShape);
        this.buffer = ByteBuffer.allocateDirect(flatSize * getTypeSize()).order(ByteOrder.nativeOrder());
    }

    /**
     * A shape other than the current one gets a fresh buffer here. The library's fixed-size
     * buffers, which createFixedSize makes, throw IllegalArgumentException on a different shape
     * instead.
     */
    protected final void resize(int[] newShape) {
        if (!Arrays.equals(shape, newShape) || buffer == null) {
            allocate(newShape);
        } else {
            buffer.rewind();
        }
    }

    public ByteBuffer getBuffer() {
        return buffer;
    }

    public int[] getShape() {
        return shape.clone();
    }

    public int getFlatSize() {
        return flatSize;
    }

    public abstract DataType getDataType();

    public abstract int getTypeSize();

    public abstract float[] getFloatArray();

    public abstract int[] getIntArray();

    public void loadArray(float[] src) {
        loadArray(src, shape);
    }

    public abstract void loadArray(float[] src, int[] shape);

    public abstract void loadArray(int[] src, int[] shape);

    protected static void checkSize(int length, int[] shape) {
        if (length != computeFlatSize(shape)) {
            throw new IllegalArgumentException("The size of the array to be loaded does not match the specified shape.");
        }
    }
}

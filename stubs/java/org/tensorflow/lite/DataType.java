// Stand-in for org.tensorflow.lite.DataType (TensorFlow Lite).
package org.tensorflow.lite;

public enum DataType {
    FLOAT32(1, 4),
    INT32(2, 4),
    UINT8(3, 1),
    INT64(4, 8),
    STRING(5, -1),
    BOOL(6, -1),
    INT16(7, 2),
    INT8(9, 1),
    FLOAT16(10, 2);

    private final int value;
    private final int byteSize;

    DataType(int value, int byteSize) {
        this.value = value;
        this.byteSize = byteSize;
    }

    public int byteSize() {
        return byteSize;
    }

    public int getNumber() {
        return value;
    }
}

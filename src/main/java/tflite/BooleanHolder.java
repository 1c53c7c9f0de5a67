/*
 * Mutable box for an optional Boolean, null until set.
 */
package tflite;

public final class BooleanHolder {

    public Boolean value = null;
}

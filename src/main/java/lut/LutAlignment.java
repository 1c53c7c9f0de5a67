/*
 * Declares how an RGB color maps to a lookup-table index, with or without an explicit step.
 */
package lut;

public interface LutAlignment {
    int toLutIndex(int red, int green, int blue, int sideSize);

    int toLutIndexWithStep(int red, int green, int blue, int sideSize, int stepSize);
}

/*
 * Reports, for first, last and center positions, whether red or green dominates.
 */
package lut;

public interface PixelFlags {
    boolean isGreenAtLast();

    boolean isGreenAtCenter();

    boolean isGreenAtFirst();

    boolean isRedAtCenter();

    boolean isRedAtLast();

    boolean isRedAtFirst();
}

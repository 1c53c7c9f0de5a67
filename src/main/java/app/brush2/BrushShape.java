/*
 * Empty base type that CircleShape and LineShape extend, so a single list can hold both.
 */
package app.brush2;

public abstract class BrushShape {
}

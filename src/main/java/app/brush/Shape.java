package app.brush;

/**
 * One recorded piece of a brush stroke, in the layer's coordinates: a {@link Line} between two
 * touch points or a {@link Point2} dot.
 */
public abstract class Shape {
}

/*
 * Value type for one circular dab, holding a position and a radius, compared and hashed field by
 * field.
 */
package app.brush2;

public final class CircleShape extends BrushShape {
    public final float radius;
    public final float startX;
    public final float startY;

    /**
     * The arguments map in order to startX, startY and radius. The controller passes
     * selection-relative pointer coordinates and the current brush size.
     */
    public CircleShape(float f, float f2, float f3) {
        this.startX = f;
        this.startY = f2;
        this.radius = f3;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CircleShape)) {
            return false;
        }
        CircleShape circle = (CircleShape) other;
        // All three fields must match under Float.compare, which counts NaN as equal to NaN and
        // separates 0.0f from -0.0f.
        return Float.compare(this.startX, circle.startX) == 0 && Float.compare(this.startY, circle.startY) == 0 && Float.compare(this.radius, circle.radius) == 0;
    }

    @Override
    public int hashCode() {
        int hash = Float.hashCode(this.startX) * 31;
        hash = (Float.hashCode(this.startY) + hash) * 31;
        return Float.hashCode(this.radius) + hash;
    }

    @Override
    public String toString() {
        float f = this.startX;
        // The label reads Point rather than the class name, so logs show it under that name.
        return "Point(startX=" + f + ", startY=" + this.startY + ", radius=" + this.radius + ")";
    }
}

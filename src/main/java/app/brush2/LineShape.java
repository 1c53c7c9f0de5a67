/*
 * Value type for one straight brush segment from a start point to an end point, compared and
 * hashed field by field.
 */
package app.brush2;

public final class LineShape extends BrushShape {
    public final float endX;
    public final float endY;
    public final float startX;
    public final float startY;

    /**
     * The arguments map in order to startX, startY, endX and endY. The controller passes the
     * previous and current pointer positions, both relative to the selection's top-left.
     */
    public LineShape(float f, float f2, float f3, float f4) {
        this.startX = f;
        this.startY = f2;
        this.endX = f3;
        this.endY = f4;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LineShape)) {
            return false;
        }
        LineShape line = (LineShape) other;
        // All four coordinates must match under Float.compare, so a segment with its ends swapped
        // counts as a different shape.
        return Float.compare(this.startX, line.startX) == 0 && Float.compare(this.startY, line.startY) == 0 && Float.compare(this.endX, line.endX) == 0 && Float.compare(this.endY, line.endY) == 0;
    }

    @Override
    public int hashCode() {
        // The hash chains the same four coordinates that equals compares, so equal segments always
        // get equal hashes.
        int hash = Float.hashCode(this.startX) * 31;
        hash = (Float.hashCode(this.startY) + hash) * 31;
        hash = (Float.hashCode(this.endX) + hash) * 31;
        return Float.hashCode(this.endY) + hash;
    }

    @Override
    public String toString() {
        float f = this.startX;
        float f2 = this.startY;
        return "Line(startX=" + f + ", startY=" + f2 + ", endX=" + this.endX + ", endY=" + this.endY + ")";
    }
}

/*
 * An immutable Shape for a segment from (startX, startY) to (endX, endY), with value equality over
 * all four coordinates.
 */
package app.brush;

public final class Line extends Shape {
   public final float startX;
   public final float startY;
   public final float endX;
   public final float endY;

   public Line(float startX, float startY, float endX, float endY) {
      this.startX = startX;
      this.startY = startY;
      this.endX = endX;
      this.endY = endY;
   }

   /**
    * Float.compare is used instead of ==, so NaN equals NaN and 0.0f differs from -0.0f, which
    * matches Float.hashCode.
    */
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof Line)) {
         return false;
      } else {
         Line line = (Line)other;
         if(Float.compare(this.startX, line.startX) != 0) {
            return false;
         } else if(Float.compare(this.startY, line.startY) != 0) {
            return false;
         } else if(Float.compare(this.endX, line.endX) != 0) {
            return false;
         } else {
            return Float.compare(this.endY, line.endY) == 0;
         }
      }
   }

   /**
    * Folds the four coordinates with multiplier 31 in field order, so two equal lines always hash
    * alike.
    */
   public int hashCode() {
      return ((Float.hashCode(this.startX) * 31 + Float.hashCode(this.startY)) * 31 + Float.hashCode(this.endX)) * 31 + Float.hashCode(this.endY);
   }

   public String toString() {
      return "Line(startX=" + this.startX + ", startY=" + this.startY + ", endX=" + this.endX + ", endY=" + this.endY + ')';
   }
}

/*
 * An immutable Shape for a round dot given by its centre (startX, startY) and its radius, with
 * value equality over those three floats.
 */
package app.brush;

public final class Point2 extends Shape {
   public final float startX;
   public final float startY;
   public final float radius;

   public Point2(float startX, float startY, float radius) {
      this.startX = startX;
      this.startY = startY;
      this.radius = radius;
   }

   /** The dot's centre: the same numbers as startX and startY. */
   public float getCenterX() {
      return this.startX;
   }

   public float getCenterY() {
      return this.startY;
   }

   /**
    * Float.compare treats NaN as equal to itself and separates 0.0f from -0.0f, which keeps equals
    * consistent with hashCode.
    */
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof Point2)) {
         return false;
      } else {
         Point2 point = (Point2)other;
         if(Float.compare(this.startX, point.startX) != 0) {
            return false;
         } else if(Float.compare(this.startY, point.startY) != 0) {
            return false;
         } else {
            return Float.compare(this.radius, point.radius) == 0;
         }
      }
   }

   public int hashCode() {
      return (Float.hashCode(this.startX) * 31 + Float.hashCode(this.startY)) * 31 + Float.hashCode(this.radius);
   }

   /**
    * The text label reads Point, not Point2.
    */
   public String toString() {
      return "Point(startX=" + this.startX + ", startY=" + this.startY + ", radius=" + this.radius + ')';
   }
}

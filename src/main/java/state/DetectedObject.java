/*
 * Fieldless ImageState singleton; equals, hashCode and toString depend on the type only.
 */
package state;

public final class DetectedObject extends ImageState {
  public static final DetectedObject INSTANCE = new DetectedObject();

  @Override
  public final boolean equals(Object o) {
      if (this != o) {
          // Null fails the instanceof test, so equals(null) returns false.
          if (!(o instanceof DetectedObject)) return false;
          return true;
      }
      return true;
  }

  @Override
  public final int hashCode() {
      return -1388760742;
  }

  @Override
  public final String toString() {
      return "DetectedObject";
  }
}

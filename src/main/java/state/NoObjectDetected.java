/*
 * Fieldless ImageState singleton whose equals, hashCode and toString depend only on its type.
 */
package state;

public final class NoObjectDetected extends ImageState {
  public static final NoObjectDetected INSTANCE = new NoObjectDetected();

  @Override
  public final boolean equals(Object o) {
      if (this != o) {
          // There are no fields to compare, so any NoObjectDetected instance equals INSTANCE.
          if (!(o instanceof NoObjectDetected)) return false;
          return true;
      }
      return true;
  }

  @Override
  public final int hashCode() {
      return 916405691;
  }

  @Override
  public final String toString() {
      return "NoObjectDetected";
  }
}

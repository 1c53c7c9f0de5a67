/*
 * Fieldless ImageState singleton compared by class and hashed by a fixed constant.
 */
package state;

public final class ResetDone extends ImageState {
  public static final ResetDone INSTANCE = new ResetDone();

  @Override
  public final boolean equals(Object o) {
      if (this != o) {
          // There are no fields, so the type check settles equality.
          if (!(o instanceof ResetDone)) return false;
          return true;
      }
      return true;
  }

  @Override
  public final int hashCode() {
      return -673609512;
  }

  @Override
  public final String toString() {
      return "ResetDone";
  }
}

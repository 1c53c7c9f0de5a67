/*
 * Fieldless ImageState shared through INSTANCE; equality is by type, with a fixed hash.
 */
package state;

public final class Nothing extends ImageState {
  public static final Nothing INSTANCE = new Nothing();

  @Override
  public final boolean equals(Object o) {
      if (this != o) {
          // Every Nothing is equal to every other.
          if (!(o instanceof Nothing)) return false;
          return true;
      }
      return true;
  }

  @Override
  public final int hashCode() {
      return -99178252;
  }

  @Override
  public final String toString() {
      return "Nothing";
  }
}

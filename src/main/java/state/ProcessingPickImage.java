/*
 * Fieldless ProcessPickState singleton; equality is by type, the hash is fixed, and toString gives
 * the class name.
 */
package state;

public final class ProcessingPickImage extends ProcessPickState {
  public static final ProcessingPickImage INSTANCE = new ProcessingPickImage();

  @Override
  public final boolean equals(Object o) {
      if (this != o) {
          // Any ProcessingPickImage equals any other.
          if (!(o instanceof ProcessingPickImage)) return false;
          return true;
      }
      return true;
  }

  @Override
  public final int hashCode() {
      return -772434569;
  }

  @Override
  public final String toString() {
      return "ProcessingPickImage";
  }
}

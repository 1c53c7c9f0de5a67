/*
 * Fieldless ProcessPickState kept as a single shared INSTANCE with value-style equality.
 */
package state;

public final class ProcessPickCancelled extends ProcessPickState {
  public static final ProcessPickCancelled INSTANCE = new ProcessPickCancelled();


  @Override
  public final boolean equals(Object o) {
    if (this != o) {
      if (!(o instanceof ProcessPickCancelled)) return false;
      return true;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // The fixed hash stays consistent with equals, which accepts any ProcessPickCancelled.
    return 1683985521;
  }

  @Override
  public final String toString() {
    return "ProcessPickCancelled";
  }
}

/*
 * Fieldless ProcessPickState singleton; it carries no data, only its type.
 */
package state;

public final class ProcessPickEditor extends ProcessPickState {
  public static final ProcessPickEditor INSTANCE = new ProcessPickEditor();

  @Override
  public final boolean equals(Object o) {
    if (this != o) {
      // A type match is enough for equality because there are no fields.
      if (!(o instanceof ProcessPickEditor)) return false;
      return true;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return 1973520973;
  }

  @Override
  public final String toString() {
    return "ProcessPickEditor";
  }
}

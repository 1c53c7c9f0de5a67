/*
 * Fieldless ProcessPickState singleton whose equality, hash and text depend only on the class.
 */
package state;

public final class ProcessPickRestyleDone extends ProcessPickState {
  public static final ProcessPickRestyleDone INSTANCE = new ProcessPickRestyleDone();

  @Override
  public final boolean equals(Object o) {
      if (this != o) {
          if (!(o instanceof ProcessPickRestyleDone)) return false;
          return true;
      }
      return true;
  }

  @Override
  public final int hashCode() {
      // The constant hash stays consistent with the type-only equals.
      return 1110299424;
  }

  @Override
  public final String toString() {
      return "ProcessPickRestyleDone";
  }
}

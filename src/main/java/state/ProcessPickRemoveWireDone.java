/*
 * Fieldless ProcessPickState singleton compared by class, hashed by a constant and printed as its
 * class name.
 */
package state;

public final class ProcessPickRemoveWireDone extends ProcessPickState {
  public static final ProcessPickRemoveWireDone INSTANCE = new ProcessPickRemoveWireDone();

  @Override
  public final boolean equals(Object o) {
      if (this != o) {
          // Null fails instanceof, so equals(null) returns false.
          if (!(o instanceof ProcessPickRemoveWireDone)) return false;
          return true;
      }
      return true;
  }

  @Override
  public final int hashCode() {
      return 1289199403;
  }

  @Override
  public final String toString() {
      return "ProcessPickRemoveWireDone";
  }
}

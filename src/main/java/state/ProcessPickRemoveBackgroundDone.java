/*
 * Fieldless ProcessPickState kept as one shared INSTANCE, equal to any other instance of its
 * class.
 */
package state;

public final class ProcessPickRemoveBackgroundDone extends ProcessPickState {
  public static final ProcessPickRemoveBackgroundDone INSTANCE = new ProcessPickRemoveBackgroundDone();

  @Override
  public final boolean equals(Object o) {
    if (this != o) {
      if (!(o instanceof ProcessPickRemoveBackgroundDone)) return false;
      return true;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // The value is fixed so every equal instance hashes alike in sets and maps.
    return -1708288940;
  }

  @Override
  public final String toString() {
    return "ProcessPickRemoveBackgroundDone";
  }
}

/*
 * Fieldless ProcessPickState exposed as INSTANCE and compared by type rather than identity.
 */
package state;

public final class ProcessPickEnhanceDone extends ProcessPickState {
  public static final ProcessPickEnhanceDone INSTANCE = new ProcessPickEnhanceDone();

  @Override
  public final boolean equals(Object o) {
    if (this != o) {
      // Any ProcessPickEnhanceDone counts as equal, matching the constant hashCode.
      if (!(o instanceof ProcessPickEnhanceDone)) return false;
      return true;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return -549554576;
  }

  @Override
  public final String toString() {
    return "ProcessPickEnhanceDone";
  }
}

/*
 * Fieldless ProcessPickState held as the shared INSTANCE and compared by type, not reference.
 */
package state;

public final class ProcessPickSkyWizardDone extends ProcessPickState {
  public static final ProcessPickSkyWizardDone INSTANCE = new ProcessPickSkyWizardDone();

  @Override
  public final boolean equals(Object o) {
      if (this != o) {
          // With no fields, passing the instanceof test is enough for equality.
          if (!(o instanceof ProcessPickSkyWizardDone)) return false;
          return true;
      }
      return true;
  }

  @Override
  public final int hashCode() {
      return 1073639086;
  }

  @Override
  public final String toString() {
      return "ProcessPickSkyWizardDone";
  }
}

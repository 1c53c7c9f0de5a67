/*
 * Fieldless ProcessPickState held in the shared INSTANCE, with equality decided by type alone.
 */
package state;

public final class ProcessPickFilterDone extends ProcessPickState {
  public static final ProcessPickFilterDone INSTANCE = new ProcessPickFilterDone();

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof ProcessPickFilterDone)) return false;
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The constant hash agrees with equals, since all instances are equal.
        return 1516036090;
    }

    @Override
    public final String toString() {
        return "ProcessPickFilterDone";
    }
}

/*
 * Fieldless ProcessPickState exposed as INSTANCE; it carries no data, so equality and hashing
 * depend only on the class.
 */
package state;

public final class ProcessPickObjectRemovalDone extends ProcessPickState {
  public static final ProcessPickObjectRemovalDone INSTANCE = new ProcessPickObjectRemovalDone();

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            // Extra instances built through the implicit constructor still equal INSTANCE.
            if (!(o instanceof ProcessPickObjectRemovalDone)) return false;
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 765852655;
    }

    @Override
    public final String toString() {
        return "ProcessPickObjectRemovalDone";
    }
}

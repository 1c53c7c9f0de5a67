/*
 * Fieldless ProcessPickState shared through INSTANCE; equals checks type only, and hashCode
 * returns a constant.
 */
package state;

public final class ProcessPickRemoveTextDone extends ProcessPickState {
  public static final ProcessPickRemoveTextDone INSTANCE = new ProcessPickRemoveTextDone();

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            // The identity check has already failed, so the type test alone settles equality.
            if (!(o instanceof ProcessPickRemoveTextDone)) return false;
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1286315987;
    }

    @Override
    public final String toString() {
        return "ProcessPickRemoveTextDone";
    }
}

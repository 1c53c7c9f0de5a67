/*
 * Fieldless ProcessPickState exposed as INSTANCE; equality and hashing depend on the type alone.
 */
package state;

public final class ProcessPickAnimeDone extends ProcessPickState {
  public static final ProcessPickAnimeDone INSTANCE = new ProcessPickAnimeDone();

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            // A separately built instance still equals INSTANCE, so equals and identity checks can
            // give different answers.
            if (!(o instanceof ProcessPickAnimeDone)) return false;
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1966790346;
    }

    @Override
    public final String toString() {
        return "ProcessPickAnimeDone";
    }
}

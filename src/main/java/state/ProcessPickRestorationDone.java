/*
 * Fieldless ProcessPickState exposed as INSTANCE; since it holds no data, type alone decides
 * equality, hashing and its text form.
 */
package state;

public final class ProcessPickRestorationDone extends ProcessPickState {
  public static final ProcessPickRestorationDone INSTANCE = new ProcessPickRestorationDone();

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            // Any ProcessPickRestorationDone instance equals INSTANCE, not just the same
            // reference.
            if (!(o instanceof ProcessPickRestorationDone)) return false;
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -642876320;
    }

    @Override
    public final String toString() {
        return "ProcessPickRestorationDone";
    }
}

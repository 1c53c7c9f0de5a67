/*
 * Fieldless ProcessPickState singleton; equals, hashCode and toString ignore identity and depend
 * on the type.
 */
package state;

public final class ProcessPickFailed extends ProcessPickState {
  public static final ProcessPickFailed INSTANCE = new ProcessPickFailed();

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            // Null or any other type fails here; every ProcessPickFailed passes.
            if (!(o instanceof ProcessPickFailed)) return false;
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1999371549;
    }

    @Override
    public final String toString() {
        return "ProcessPickFailed";
    }
}

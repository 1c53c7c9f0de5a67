/*
 * Fieldless ProcessPickState singleton with type-based equality, a fixed hash and its class name
 * as text.
 */
package state;

public final class ProcessPickProfilePhoto extends ProcessPickState {
  public static final ProcessPickProfilePhoto INSTANCE = new ProcessPickProfilePhoto();

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            // No field comparison follows because the class has no fields.
            if (!(o instanceof ProcessPickProfilePhoto)) return false;
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 427140841;
    }

    @Override
    public final String toString() {
        return "ProcessPickProfilePhoto";
    }
}

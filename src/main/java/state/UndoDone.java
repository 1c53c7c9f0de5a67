/*
 * Fieldless ImageState shared through INSTANCE; equality and hashing ignore identity and depend on
 * the type.
 */
package state;

public final class UndoDone extends ImageState {
  public static final UndoDone INSTANCE = new UndoDone();

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            // Null or a different type returns false here.
            if (!(o instanceof UndoDone)) return false;
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -804994497;
    }

    @Override
    public final String toString() {
        return "UndoDone";
    }
}

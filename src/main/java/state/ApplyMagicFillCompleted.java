/*
 * Fieldless ImageState exposed as the shared INSTANCE; it carries no data beyond its type.
 */
package state;

public final class ApplyMagicFillCompleted extends ImageState {
  public static final ApplyMagicFillCompleted INSTANCE = new ApplyMagicFillCompleted();

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            // Type alone decides equality, so even a separately constructed instance equals
            // INSTANCE and hashes the same.
            if (!(o instanceof ApplyMagicFillCompleted)) return false;
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1877074288;
    }

    @Override
    public final String toString() {
        return "ApplyMagicFillCompleted";
    }
}

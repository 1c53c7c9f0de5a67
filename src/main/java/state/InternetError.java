/*
 * Fieldless ImageState shared through INSTANCE, with equality decided by type.
 */
package state;

public final class InternetError extends ImageState {
  public static final InternetError INSTANCE = new InternetError();

    @Override
    public final boolean equals(Object o) {
        // Identity is checked first; any other InternetError passes the instanceof test and is
        // equal.
        if (this != o) {
            if (!(o instanceof InternetError)) return false;
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 492536622;
    }

    @Override
    public final String toString() {
        return "InternetError";
    }
}

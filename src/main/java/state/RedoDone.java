/*
 * Fieldless ImageState exposed as INSTANCE, with equals deciding by type rather than reference.
 */
package state;

public final class RedoDone extends ImageState {
  public static final RedoDone INSTANCE = new RedoDone();

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            // Every RedoDone is equal, which the constant hashCode matches.
            if (!(o instanceof RedoDone)) return false;
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1136056743;
    }

    @Override
    public final String toString() {
        return "RedoDone";
    }
}

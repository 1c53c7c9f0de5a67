/*
 * Fieldless ImageState shared through INSTANCE, with value-style equality in place of identity.
 */
package state;

public final class APIError extends ImageState {
  public static final APIError INSTANCE = new APIError();

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            // With no fields, any other APIError counts as equal, which the fixed hashCode
            // matches.
            if (!(o instanceof APIError)) return false;
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1327796167;
    }

    @Override
    public final String toString() {
        return "APIError";
    }
}

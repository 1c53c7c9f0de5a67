/*
 * Fieldless ImageState exposed as INSTANCE, compared by type rather than by identity.
 */
package state;

public final class DeleteObjectSuccess extends ImageState {
  public static final DeleteObjectSuccess INSTANCE = new DeleteObjectSuccess();

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof DeleteObjectSuccess)) return false;
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The constant hash puts every DeleteObjectSuccess in one bucket, as equals requires.
        return -548366720;
    }

    @Override
    public final String toString() {
        return "DeleteObjectSuccess";
    }
}

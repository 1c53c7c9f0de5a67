/*
 * Selection target that identifies a face by its integer id alone. Two targets are equal when
 * their ids match, and the hash is the id's own hash.
 */
package app.editor2;

import selection.SelectionTarget;

public final class FaceId extends SelectionTarget {

    public final int id;

    public FaceId(int i) {
        this.id = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FaceId)) {
            return false;
        }
        return this.id == ((FaceId) obj).id;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.id);
    }

    @Override
    public final String toString() {
        return new StringBuilder("Face(id=").append(this.id).append(")").toString();
    }
}

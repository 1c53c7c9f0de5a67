/*
 * Identifies a work spec together with one generation as an immutable value; two ids are equal
 * only when both the spec id and the generation match, and hashCode agrees with that.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;

public final class WorkGenerationalId {

    public final String workSpecId;
    public final int generation;

    public WorkGenerationalId(String workSpecId,int generation) {
        Intrinsics.checkNotNullParameter(workSpecId,"workSpecId");
        this.workSpecId = workSpecId;
        this.generation = generation;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WorkGenerationalId)) {
            return false;
        }
        WorkGenerationalId that = (WorkGenerationalId) other;
        if (!Intrinsics.areEqual(this.workSpecId, that.workSpecId)) {
            return false;
        }
        return this.generation == that.generation;
    }

    public int hashCode() {
        // For a workSpecId hash h and generation 3 the result is h*31+3.
        return (this.workSpecId.hashCode() * 31) + Integer.hashCode(this.generation);
    }

    public String toString() {
        return "WorkGenerationalId(workSpecId=" + this.workSpecId + ", generation=" + this.generation + ')';
    }
}

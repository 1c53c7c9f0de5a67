/*
 * Holds one system id given to one generation of a work spec, as an immutable value; equality and
 * hash use all three fields, so records differing only in generation are distinct.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;

public final class SystemIdInfo {

    public final String workSpecId;
    public final int generation;
    public final int systemId;

    public SystemIdInfo(String workSpecId,int generation,int systemId) {
        Intrinsics.checkNotNullParameter(workSpecId,"workSpecId");
        this.workSpecId = workSpecId;
        this.generation = generation;
        this.systemId = systemId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SystemIdInfo)) {
            return false;
        }
        SystemIdInfo that = (SystemIdInfo) other;
        if (!Intrinsics.areEqual(this.workSpecId, that.workSpecId)) {
            return false;
        }
        if (this.generation != that.generation) {
            return false;
        }
        return this.systemId == that.systemId;
    }

    public int hashCode() {
        // Combines fields with multiplier 31: for a workSpecId hash h, generation 2 and systemId 5
        // the result is (h*31+2)*31+5.
        return (((this.workSpecId.hashCode() * 31) + this.generation) * 31) + Integer.hashCode(this.systemId);
    }

    public String toString() {
        return "SystemIdInfo(workSpecId=" + this.workSpecId + ", generation=" + this.generation + ", systemId=" + this.systemId + ')';
    }
}

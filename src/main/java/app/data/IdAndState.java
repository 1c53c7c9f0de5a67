/*
 * Pairs a string id with an int state as a value object whose equality and hash cover both fields
 * and whose string form shows the state's name.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;

import names.StateNames;

import hashing.Hashing;

public final class IdAndState {
    public String id;
    public int state;

    @Override
    public final boolean equals(Object other) {
        boolean z = true;
        if (this != other) {
            if (!(other instanceof IdAndState)) {
                return false;
            }
            IdAndState recordId = (IdAndState) other;
            String str = recordId.id;
            // areEqual treats two null ids as equal.
            if (!(Intrinsics.areEqual(this.id, str))) {
                return false;
            }
            return this.state == recordId.state ? true : false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // id must be non-null here, since a null id throws NullPointerException when it is hashed.
        int stateHash = Hashing.hash(this.state);
        return (this.id.hashCode() * 31) + stateHash;
    }

    @Override
    public final String toString() {
        String stateName = StateNames.stateName(this.state);
        return "IdAndState(id=" + this.id + ", state=" + stateName + ")";
    }
}

/*
 * Value holder for the adjustment menu: the id of the selected adjustment and a map of adjustment
 * values, compared field by field.
 */
package ixvelio.app.remove.screen.photoeditor.adjustment;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class AdjustState {
    public final Map adjustValues;
    public final String selectedAdjustId;

    public AdjustState(String str, LinkedHashMap linkedHashMap) {
        selectedAdjustId = str;
        adjustValues = linkedHashMap;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdjustState)) {
            return false;
        }
        AdjustState adjustState = (AdjustState) obj;
        return Intrinsics.areEqual(selectedAdjustId, adjustState.selectedAdjustId) && Intrinsics.areEqual(adjustValues, adjustState.adjustValues);
    }

    public final int hashCode() {
        // Requires a non-null selectedAdjustId, unlike equals. Example: id "a" (hash 97) with an
        // empty map gives 97*31 + 0 = 3007.
        return adjustValues.hashCode() + (selectedAdjustId.hashCode() * 31);
    }

    public final String toString() {
        return "AdjustState(selectedAdjustId=" + selectedAdjustId + ", adjustValues=" + adjustValues + ")";
    }
}

/*
 * Compares two DetectObjectModel items by whether the set contains each one's required mask id.
 * The variant field selects a branch, but each branch runs the same comparison.
 */
package app.billing;

import java.util.Comparator;
import java.util.Set;

import ixvelio.app.remove.network.model.DetectObjectModel;
import kotlin.comparisons.ComparisonsKt;

public final class RequiredMaskComparator implements Comparator {
    public final int variant;
    public final Set maskIds;

    public RequiredMaskComparator(Set set, int variant) {
        this.variant = variant;
        this.maskIds = set;
    }

    // Puts objects whose required mask id is in the set first
    @Override
    public final int compare(Object first, Object second) {
        int variant = this.variant;
        Set set = this.maskIds;
        switch (variant) {
            case 0:
                // The arguments are swapped so that true sorts first. If first is in the set and
                // second is not, this is compareValues(false, true), which is negative, so first
                // goes earlier. Two members, or two non-members, compare as 0 and keep their order
                // under a stable sort.
                return ComparisonsKt.compareValues(set.contains(((DetectObjectModel) second).getRequiredMaskId()),
                        set.contains(((DetectObjectModel) first).getRequiredMaskId()));
            default:
                return ComparisonsKt.compareValues(set.contains(((DetectObjectModel) second).getRequiredMaskId()),
                        set.contains(((DetectObjectModel) first).getRequiredMaskId()));
        }
    }
}

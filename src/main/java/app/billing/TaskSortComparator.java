/*
 * Comparator whose variant chooses what is compared. Variant 0 compares EnhanceVideoTask creation
 * times with the arguments swapped. Any other variant compares DetectObjectModel items by the area
 * of their box.
 */
package app.billing;

import java.util.Comparator;

import ixvelio.app.remove.network.model.DetectObjectModel;
import ixvelio.app.remove.network.model.EnhanceVideoTask;
import kotlin.comparisons.ComparisonsKt;

public final class TaskSortComparator implements Comparator {
    public final int variant;

    public TaskSortComparator(int variant) {
        this.variant = variant;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.variant) {
            case 0: {
                // Newest task first
                Long createdAt = ((EnhanceVideoTask) second).getCreatedAt();
                // A missing createdAt counts as 0, so such a task sorts after every task with a
                // positive time. Swapping the arguments gives descending order, so 200 comes
                // before 100.
                Long secondCreatedAt = createdAt != null ? createdAt.longValue() : 0L;
                Long createdAt2 = ((EnhanceVideoTask) first).getCreatedAt();
                return ComparisonsKt.compareValues(secondCreatedAt, createdAt2 != null ? createdAt2.longValue() : 0L);
            }
            default: {
                // Smallest box area first
                DetectObjectModel model = (DetectObjectModel) first;
                // Area is (box[3] - box[1]) * (box[2] - box[0]). Box [1,1,3,3] gives 4, so it
                // sorts before box [0,0,4,5], which gives 20.
                float width = model.getBox()[2] - model.getBox()[0];
                Float area = (model.getBox()[3] - model.getBox()[1]) * width;
                DetectObjectModel model2 = (DetectObjectModel) second;
                float width2 = model2.getBox()[2] - model2.getBox()[0];
                return ComparisonsKt.compareValues(area, (model2.getBox()[3] - model2.getBox()[1]) * width2);
            }
        }
    }
}

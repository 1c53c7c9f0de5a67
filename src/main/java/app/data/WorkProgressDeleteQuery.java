/*
 * Defines a reusable Room delete statement on WorkProgress, clearing one spec's rows or the whole
 * table depending on the variant.
 */
package app.data;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

public final class WorkProgressDeleteQuery extends SharedSQLiteStatement {
    public final int variant;

    public WorkProgressDeleteQuery(RoomDatabase workDatabase, int variant) {
        super(workDatabase);
        this.variant = variant;
    }

    @Override
    public String createQuery() {
        // Variant 0 deletes one spec's row and binds one argument; any other variant empties the
        // table and binds none.
        switch (this.variant) {

            default:
                return "DELETE FROM WorkProgress";

            case 0:
                return "DELETE from WorkProgress where work_spec_id=?";
        }
    }
}

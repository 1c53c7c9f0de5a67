package app.data;

import db.ResetPickEnabledJob;

import sql.SharedStatement;

public final class WorkProgressDeleteQuery extends SharedStatement {
    public final int variant;

    public WorkProgressDeleteQuery(ResetPickEnabledJob workDatabase, int variant) {
        super(workDatabase);
        this.variant = variant;
    }

    /**
     * Variant 0 deletes one work spec's progress. Any other variant empties the whole table.
     */
    @Override
    public String createQuery() {
        switch (this.variant) {

            default:
                return "DELETE FROM WorkProgress";

            case 0:
                return "DELETE from WorkProgress where work_spec_id=?";
        }
    }
}

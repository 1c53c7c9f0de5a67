/*
 * Supplies Room with one of three DELETE statements, chosen by the kind fixed at construction and
 * shared through the base class's acquire and release.
 */
package app.data;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

/**
 * Shared DELETE statement; the kind selects the table.
 */
public final class DeleteQuery extends SharedSQLiteStatement {
    public final int kind;
    public final Object target;

    public DeleteQuery(Object target, RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
        this.target = target;
    }

    @Override
    public final String createQuery() {
        // Kind 0 takes one parameter, the work spec id; kind 1 and every other value delete all
        // rows of their table.
        switch (this.kind) {
            case 0:
                return "DELETE FROM worktag WHERE work_spec_id=?";
            case 1:
                return "DELETE FROM lutitem";
            default:
                return "DELETE FROM enhancevideotask";
        }
    }
}

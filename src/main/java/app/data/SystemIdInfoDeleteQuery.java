/*
 * Defines a reusable Room delete statement on SystemIdInfo whose SQL is chosen by the variant
 * given at construction.
 */
package app.data;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

public final class SystemIdInfoDeleteQuery extends SharedSQLiteStatement {
    public final int variant;

    public SystemIdInfoDeleteQuery(RoomDatabase workDatabase, int variant) {
        super(workDatabase);
        this.variant = variant;
    }

    @Override
    public String createQuery() {
        // Variant 0 deletes only one generation and binds two arguments; any other variant deletes
        // every generation of the work spec with one argument.
        switch (this.variant) {

            default:
                return "DELETE FROM SystemIdInfo where work_spec_id=?";

            case 0:
                return "DELETE FROM SystemIdInfo where work_spec_id=? AND generation=?";
        }
    }
}

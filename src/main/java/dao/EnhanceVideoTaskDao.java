/*
 * Saves, reads and deletes video enhancement tasks in the EnhanceVideoTask table. Both writes use
 * statements built once in the constructor: insert goes through the insertion adapter and delete
 * through the shared statement, and each runs in its own transaction so a failure leaves nothing
 * half-written. Reads acquire a RoomSQLiteQuery, bind the task id when they need it, and pass the
 * query to EnhanceVideoTaskQuery.
 */
package dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

import app.tasks.EnhanceVideoDao;
import app.tasks.EnhanceVideoTaskQuery;
import ixvelio.app.remove.network.model.EnhanceVideoTask;

/**
 * The database's implementation of {@link EnhanceVideoDao}, in the form Room generates: prepared
 * statements for the writes, {@link EnhanceVideoTaskQuery} for the reads. Values are always bound
 * as statement parameters.
 */
public final class EnhanceVideoTaskDao extends EnhanceVideoDao {

    /**
     * Compiles the insert statement once and binds each task into it, which saves preparing SQL on
     * every insert.
     */
    private final EntityInsertionAdapter<EnhanceVideoTask> insertionAdapter;
    private final SharedSQLiteStatement deleteStatement;

    public EnhanceVideoTaskDao(RoomDatabase db) {
        super(db);
        // OR REPLACE means a task that conflicts with an existing key overwrites that row instead
        // of failing. Saving the same task again therefore updates it.
        this.insertionAdapter = new EntityInsertionAdapter<EnhanceVideoTask>(db) {
            @NonNull
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `EnhanceVideoTask` (`taskId`,`upload_signed_url`,`local_path`,"
                        + "`download_signed_url`,`progress`,`quality`,`created_at`,`upload_video_at`,"
                        + "`upload_video_uuid`,`ai_completed_at`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, EnhanceVideoTask task) {
                // Positions must match the column list above: getSignedUrl fills
                // upload_signed_url, getOriginPath fills local_path and getEnhancePath fills
                // download_signed_url. Only taskId and progress are bound without a null branch.
                statement.bindString(1, task.getTaskId());
                bindText(statement, 2, task.getSignedUrl());
                bindText(statement, 3, task.getOriginPath());
                bindText(statement, 4, task.getEnhancePath());
                statement.bindLong(5, task.getProgress());
                bindText(statement, 6, task.getQuality());
                bindNumber(statement, 7, task.getCreatedAt());
                bindNumber(statement, 8, task.getUploadedVideoAt());
                bindText(statement, 9, task.getUploadedVideoLocalUUID());
                bindNumber(statement, 10, task.getAiCompletedAt());
                bindText(statement, 11, task.getStatus());
            }
        };
        // The delete SQL is prepared once. Each call acquires the statement and must release it
        // afterwards.
        this.deleteStatement = new SharedSQLiteStatement(db) {
            @NonNull
            @Override
            protected String createQuery() {
                return "DELETE FROM `EnhanceVideoTask` WHERE `taskId` = ?";
            }
        };
    }

    /**
     * A null string is written as SQL NULL, which bindString would not accept.
     */
    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    /**
     * Nullable timestamps become SQL NULL; otherwise the value is unboxed into bindLong.
     */
    private static void bindNumber(SupportSQLiteStatement statement, int index, Long value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value);
        }
    }

    @Override
    public void insert(EnhanceVideoTask task) {
        // Room raises an error if this blocking write is called from inside a suspending
        // transaction.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            insertionAdapter.insert(task);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<EnhanceVideoTask> getAllTasks() {
        // The second argument is the number of parameters. This query has none.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM enhancevideotask", 0);
        // Kind 0 reads every row and releases the query itself.
        return (List<EnhanceVideoTask>) new EnhanceVideoTaskQuery(this, query, 0).call();
    }

    @Override
    public EnhanceVideoTask getTask(String taskId) {
        // One parameter is reserved for the taskId bound on the next line.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM enhancevideotask WHERE taskId = ?", 1);
        query.bindString(1, taskId);
        // Any kind other than 0 and 1 reads the first row only.
        return (EnhanceVideoTask) new EnhanceVideoTaskQuery(this, query, 2).call();
    }

    @Override
    public void delete(String taskId) {
        db.assertNotSuspendingTransaction();
        // The shared statement is bound fresh on each call. Deleting an id with no row simply
        // affects zero rows.
        SupportSQLiteStatement statement = deleteStatement.acquire();
        statement.bindString(1, taskId);
        try {
            db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            // Released in the outer finally, so the statement is returned even if the transaction
            // throws.
            deleteStatement.release(statement);
        }
    }
}

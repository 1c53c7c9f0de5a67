package dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.tasks.EnhanceVideoTaskQuery;
import ixvelio.app.remove.network.model.EnhanceVideoTask;

import java.util.List;

/**
 * Data access for the EnhanceVideoTask table, written the way Room generates it: rows are written
 * through an insertion adapter (a task with the same taskId is replaced) and read through
 * EnhanceVideoTaskQuery, which maps the cursor rows back to tasks.
 */
public final class EnhanceVideoTaskDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<EnhanceVideoTask> insertionAdapter;

    public EnhanceVideoTaskDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<EnhanceVideoTask>(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `EnhanceVideoTask` (`taskId`,`upload_signed_url`,`local_path`,`download_signed_url`,`progress`,`quality`,`created_at`,`upload_video_at`,`upload_video_uuid`,`ai_completed_at`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, EnhanceVideoTask task) {
                statement.bindString(1, task.getTaskId());
                bindText(statement, 2, task.getSignedUrl());
                bindText(statement, 3, task.getOriginPath());
                bindText(statement, 4, task.getEnhancePath());
                statement.bindLong(5, task.getProgress());
                bindText(statement, 6, task.getQuality());
                bindLong(statement, 7, task.getCreatedAt());
                bindLong(statement, 8, task.getUploadedVideoAt());
                bindText(statement, 9, task.getUploadedVideoLocalUUID());
                bindLong(statement, 10, task.getAiCompletedAt());
                bindText(statement, 11, task.getStatus());
            }
        };
    }

    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    private static void bindLong(SupportSQLiteStatement statement, int index, Long value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value);
        }
    }

    /** Inserts the task, replacing the stored row with the same taskId. Call off the main thread. */
    public final void insert(EnhanceVideoTask task) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(task);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** Every stored task, oldest row first. Call off the main thread. */
    @SuppressWarnings("unchecked")
    public final List<EnhanceVideoTask> getAll() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM enhancevideotask", 0);
        database.assertNotSuspendingTransaction();
        return (List<EnhanceVideoTask>) new EnhanceVideoTaskQuery(this, query, 0).call();
    }

    /** The task with this id, or null. Call off the main thread. */
    public final EnhanceVideoTask getById(String taskId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM enhancevideotask WHERE taskId = ?", 1);
        query.bindString(1, taskId);
        database.assertNotSuspendingTransaction();
        return (EnhanceVideoTask) new EnhanceVideoTaskQuery(this, query, 2).call();
    }
}

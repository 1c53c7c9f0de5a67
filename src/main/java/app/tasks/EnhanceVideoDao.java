package app.tasks;

import androidx.room.RoomDatabase;

import java.util.List;

import ixvelio.app.remove.network.model.EnhanceVideoTask;

/**
 * The video enhancer's tasks, table EnhanceVideoTask (one row per task, keyed by taskId). The
 * database builds the implementation ({@code dao.EnhanceVideoTaskDao}); the repository reads the
 * table as a flow through {@link EnhanceVideoTaskQuery} on {@link #db}.
 */
public abstract class EnhanceVideoDao {

    public final RoomDatabase db;

    protected EnhanceVideoDao(RoomDatabase db) {
        this.db = db;
    }

    /** Stores the task, replacing the row with the same taskId. Blocking; call it off the main thread. */
    public abstract void insert(EnhanceVideoTask task);

    /** Every stored task. Blocking. */
    public abstract List<EnhanceVideoTask> getAllTasks();

    /** The task with this id, or null. Blocking. */
    public abstract EnhanceVideoTask getTask(String taskId);

    /** Removes the task with this id. Blocking. */
    public abstract void delete(String taskId);
}

/*
 * Runs a prebuilt Room query against the owner's database and maps each cursor row of eleven
 * columns to an EnhanceVideoTask, with its behaviour chosen by kind. Kinds 0 and 1 return an
 * ArrayList of every row through queryList, and any other kind returns the first row or null. Kind
 * 1 keeps the bound query so that call() can run again, and releases it only in finalize(). Every
 * other kind releases it in a finally block, so such an instance serves one call().
 */
package app.tasks;

import android.database.Cursor;

import androidx.room.util.DBUtil;

import androidx.room.util.CursorUtil;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import ixvelio.app.remove.network.model.EnhanceVideoTask;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class EnhanceVideoTaskQuery implements Callable {
    /**
     * Fixed at construction: 0 lists all rows once, 1 lists all rows and may be run repeatedly,
     * and any other value reads a single row once.
     */
    public final int kind;
    /**
     * Only its db field is read, cast to RoomDatabase.
     */
    public final EnhanceVideoDao owner;
    /**
     * Bound query owned by this object from construction. Whether it is released after a run or in
     * finalize() depends on kind.
     */
    public final RoomSQLiteQuery signal;

    /**
     * Nothing is queried here; the database is touched only when call() runs.
     */
    public EnhanceVideoTaskQuery(EnhanceVideoDao panelBinding, RoomSQLiteQuery webDialogHost, int kind) {
        this.kind = kind;
        this.owner = panelBinding;
        this.signal = webDialogHost;
    }

    /**
     * Shared list path for kinds 0 and 1. It switches on kind again only to decide whether the
     * query is released after the run.
     */
    public final ArrayList queryList() {
        switch (this.kind) {
            case 0: {
                RoomDatabase resetPickEnabledJob = (RoomDatabase) this.owner.db;
                RoomSQLiteQuery query = this.signal;
                // Passing false asks DBUtil not to copy the cursor into memory, and null means no
                // cancellation signal, so rows are read straight from the live cursor.
                Cursor cursor = DBUtil.query(resetPickEnabledJob, query, false, null);
                try {
                    // Each lookup throws if the result lacks that column name, so the query must
                    // select all eleven. The lookups sit inside try, so the cursor is still closed
                    // on that failure.
                    int taskIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "taskId");
                    int uploadSignedUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "upload_signed_url");
                    int localPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "local_path");
                    int downloadSignedUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "download_signed_url");
                    int progressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "progress");
                    int qualityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quality");
                    int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
                    int uploadVideoAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "upload_video_at");
                    int uploadVideoUuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "upload_video_uuid");
                    int aiCompletedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ai_completed_at");
                    int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    // Presized to the row count; no rows gives an empty list, never null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // taskId and progress are read without an isNull check, so these two
                        // columns are expected to hold values. The other nine columns pass NULL
                        // through as null.
                        String taskId = cursor.getString(taskIdIndex);
                        String uploadSignedUrl;
                        if (cursor.isNull(uploadSignedUrlIndex)) {
                            uploadSignedUrl = null;
                        } else {
                            uploadSignedUrl = cursor.getString(uploadSignedUrlIndex);
                        }
                        String localPath;
                        if (cursor.isNull(localPathIndex)) {
                            localPath = null;
                        } else {
                            localPath = cursor.getString(localPathIndex);
                        }
                        String downloadSignedUrl;
                        if (cursor.isNull(downloadSignedUrlIndex)) {
                            downloadSignedUrl = null;
                        } else {
                            downloadSignedUrl = cursor.getString(downloadSignedUrlIndex);
                        }
                        // progress goes into a primitive int argument of the task, so there is no
                        // null branch to carry a missing value.
                        int progress = cursor.getInt(progressIndex);
                        String quality;
                        if (cursor.isNull(qualityIndex)) {
                            quality = null;
                        } else {
                            quality = cursor.getString(qualityIndex);
                        }
                        Long createdAt;
                        if (cursor.isNull(createdAtIndex)) {
                            createdAt = null;
                        } else {
                            // Timestamps are boxed to Long so that a NULL column stays null
                            // instead of turning into 0.
                            createdAt = Long.valueOf(cursor.getLong(createdAtIndex));
                        }
                        Long uploadVideoAt;
                        if (cursor.isNull(uploadVideoAtIndex)) {
                            uploadVideoAt = null;
                        } else {
                            uploadVideoAt = Long.valueOf(cursor.getLong(uploadVideoAtIndex));
                        }
                        String uploadVideoUuid;
                        if (cursor.isNull(uploadVideoUuidIndex)) {
                            uploadVideoUuid = null;
                        } else {
                            uploadVideoUuid = cursor.getString(uploadVideoUuidIndex);
                        }
                        Long aiCompletedAt;
                        if (cursor.isNull(aiCompletedAtIndex)) {
                            aiCompletedAt = null;
                        } else {
                            aiCompletedAt = Long.valueOf(cursor.getLong(aiCompletedAtIndex));
                        }
                        // Same null rule as the other optional columns, written as a default plus
                        // a guarded read.
                        String status = null;
                        if (!cursor.isNull(statusIndex)) {
                            status = cursor.getString(statusIndex);
                        }
                        // Rows are added in cursor order, so the list keeps whatever ordering the
                        // query itself specifies.
                        arrayList.add(new EnhanceVideoTask(taskId, uploadSignedUrl, localPath, downloadSignedUrl, progress, quality, createdAt, uploadVideoAt, uploadVideoUuid, aiCompletedAt, status));
                    }
                    return arrayList;
                } finally {
                    // Close runs in finally so that a failed mapping still frees the cursor.
                    // Release then hands the query back to Room's shared pool, after which this
                    // instance must not run it again.
                    cursor.close();
                    query.release();
                }
            }
            // Reached for kind 1 when called through call().
            default: {
                // The query is released in finalize() for this kind
                RoomDatabase resetPickEnabledJob = (RoomDatabase) this.owner.db;
                RoomSQLiteQuery query = this.signal;
                Cursor cursor = DBUtil.query(resetPickEnabledJob, query, false, null);
                try {
                    int taskIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "taskId");
                    int uploadSignedUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "upload_signed_url");
                    int localPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "local_path");
                    int downloadSignedUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "download_signed_url");
                    int progressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "progress");
                    int qualityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quality");
                    int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
                    int uploadVideoAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "upload_video_at");
                    int uploadVideoUuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "upload_video_uuid");
                    int aiCompletedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ai_completed_at");
                    int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String taskId = cursor.getString(taskIdIndex);
                        String uploadSignedUrl;
                        if (cursor.isNull(uploadSignedUrlIndex)) {
                            uploadSignedUrl = null;
                        } else {
                            uploadSignedUrl = cursor.getString(uploadSignedUrlIndex);
                        }
                        String localPath;
                        if (cursor.isNull(localPathIndex)) {
                            localPath = null;
                        } else {
                            localPath = cursor.getString(localPathIndex);
                        }
                        String downloadSignedUrl;
                        if (cursor.isNull(downloadSignedUrlIndex)) {
                            downloadSignedUrl = null;
                        } else {
                            downloadSignedUrl = cursor.getString(downloadSignedUrlIndex);
                        }
                        int progress = cursor.getInt(progressIndex);
                        String quality;
                        if (cursor.isNull(qualityIndex)) {
                            quality = null;
                        } else {
                            quality = cursor.getString(qualityIndex);
                        }
                        Long createdAt;
                        if (cursor.isNull(createdAtIndex)) {
                            createdAt = null;
                        } else {
                            createdAt = Long.valueOf(cursor.getLong(createdAtIndex));
                        }
                        Long uploadVideoAt;
                        if (cursor.isNull(uploadVideoAtIndex)) {
                            uploadVideoAt = null;
                        } else {
                            uploadVideoAt = Long.valueOf(cursor.getLong(uploadVideoAtIndex));
                        }
                        String uploadVideoUuid;
                        if (cursor.isNull(uploadVideoUuidIndex)) {
                            uploadVideoUuid = null;
                        } else {
                            uploadVideoUuid = cursor.getString(uploadVideoUuidIndex);
                        }
                        Long aiCompletedAt;
                        if (cursor.isNull(aiCompletedAtIndex)) {
                            aiCompletedAt = null;
                        } else {
                            aiCompletedAt = Long.valueOf(cursor.getLong(aiCompletedAtIndex));
                        }
                        String status = null;
                        if (!cursor.isNull(statusIndex)) {
                            status = cursor.getString(statusIndex);
                        }
                        arrayList.add(new EnhanceVideoTask(taskId, uploadSignedUrl, localPath, downloadSignedUrl, progress, quality, createdAt, uploadVideoAt, uploadVideoUuid, aiCompletedAt, status));
                    }
                    return arrayList;
                } finally {
                    // Only the cursor is closed here; leaving the query bound lets call() run
                    // again on the same instance.
                    cursor.close();
                }
            }
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Kinds 0 and 1 both go to queryList, where the inner switch decides about release.
        switch (this.kind) {
            case 0:
                return queryList();
            case 1:
                return queryList();
            default: {
                RoomDatabase resetPickEnabledJob = (RoomDatabase) this.owner.db;
                // Stays null if the result has no rows, so an empty result gives null rather than
                // an exception.
                EnhanceVideoTask task = null;
                RoomSQLiteQuery query = this.signal;
                // Same column lookups and null rules as queryList; only the row handling differs.
                Cursor cursor = DBUtil.query(resetPickEnabledJob, query, false, null);
                try {
                    int taskIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "taskId");
                    int uploadSignedUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "upload_signed_url");
                    int localPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "local_path");
                    int downloadSignedUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "download_signed_url");
                    int progressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "progress");
                    int qualityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quality");
                    int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
                    int uploadVideoAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "upload_video_at");
                    int uploadVideoUuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "upload_video_uuid");
                    int aiCompletedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ai_completed_at");
                    int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    // Only the first row is mapped; any further rows are ignored.
                    if (cursor.moveToFirst()) {
                        String taskId = cursor.getString(taskIdIndex);
                        String uploadSignedUrl;
                        if (cursor.isNull(uploadSignedUrlIndex)) {
                            uploadSignedUrl = null;
                        } else {
                            uploadSignedUrl = cursor.getString(uploadSignedUrlIndex);
                        }
                        String localPath;
                        if (cursor.isNull(localPathIndex)) {
                            localPath = null;
                        } else {
                            localPath = cursor.getString(localPathIndex);
                        }
                        String downloadSignedUrl;
                        if (cursor.isNull(downloadSignedUrlIndex)) {
                            downloadSignedUrl = null;
                        } else {
                            downloadSignedUrl = cursor.getString(downloadSignedUrlIndex);
                        }
                        int progress = cursor.getInt(progressIndex);
                        String quality;
                        if (cursor.isNull(qualityIndex)) {
                            quality = null;
                        } else {
                            quality = cursor.getString(qualityIndex);
                        }
                        Long createdAt;
                        if (cursor.isNull(createdAtIndex)) {
                            createdAt = null;
                        } else {
                            createdAt = Long.valueOf(cursor.getLong(createdAtIndex));
                        }
                        Long uploadVideoAt;
                        if (cursor.isNull(uploadVideoAtIndex)) {
                            uploadVideoAt = null;
                        } else {
                            uploadVideoAt = Long.valueOf(cursor.getLong(uploadVideoAtIndex));
                        }
                        String uploadVideoUuid;
                        if (cursor.isNull(uploadVideoUuidIndex)) {
                            uploadVideoUuid = null;
                        } else {
                            uploadVideoUuid = cursor.getString(uploadVideoUuidIndex);
                        }
                        Long aiCompletedAt;
                        if (cursor.isNull(aiCompletedAtIndex)) {
                            aiCompletedAt = null;
                        } else {
                            aiCompletedAt = Long.valueOf(cursor.getLong(aiCompletedAtIndex));
                        }
                        String status = null;
                        if (!cursor.isNull(statusIndex)) {
                            status = cursor.getString(statusIndex);
                        }
                        task = new EnhanceVideoTask(taskId, uploadSignedUrl, localPath, downloadSignedUrl, progress, quality, createdAt, uploadVideoAt, uploadVideoUuid, aiCompletedAt, status);
                    }
                    return task;
                } finally {
                    cursor.close();
                    // Released on every path, including exceptions, so a kind other than 0 or 1 is
                    // also single-use.
                    query.release();
                }
            }
        }
    }

    @Override // java.lang.Object
    public final void finalize() throws Throwable {
        // Runs when the garbage collector reclaims the object, at no fixed time, so a kind 1 query
        // stays bound until then. Other kinds skip release here because their call() already
        // released the query in finally.
        switch (this.kind) {
            case 1:
                this.signal.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}

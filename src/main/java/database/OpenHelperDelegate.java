/*
 * Room calls this delegate through RoomOpenHelper: createAllTables and onCreate for a new file,
 * onPreMigrate and onPostMigrate around migrations, onValidateSchema to check the tables, and
 * onOpen last. createAllTables builds the two entity tables and room_master_table. The identity
 * hash it stores in row 42 is what Room compares on later opens to tell whether the schema
 * changed. database receives the create, open and destructive-migration notices. The column lists
 * in onValidateSchema must match the CREATE TABLE statements column for column.
 */
package database;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import ixvelio.app.remove.repository.room.IxveLioDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Schema of the app database, as Room's generated delegate holds it: creates and drops the two
 * tables (EnhanceVideoTask and LUTItem) and the master table that stores the schema identity, and
 * checks an opened database against the expected columns. kind names the schema; the app has one
 * database, schema 1.
 */
public final class OpenHelperDelegate extends RoomOpenHelper.Delegate {
    /**
     * Stored in room_master_table by createAllTables. Room compares it with the stored hash on
     * open, and a file whose stored hash differs counts as a different schema.
     */
    public static final String IDENTITY_HASH = "74ed94b23b8fc1a496da7ac71591d31a";

    public final IxveLioDatabase_Impl database;
    public final int kind;

    /**
     * version goes to the base class, which Room compares with the file's user version to choose
     * between create, migrate or a plain open. kind is only stored.
     */
    public OpenHelperDelegate(IxveLioDatabase_Impl database, int version, int kind) {
        super(version);
        this.database = database;
        this.kind = kind;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `EnhanceVideoTask` (`taskId` TEXT NOT NULL, `upload_signed_url` TEXT, `local_path` TEXT, `download_signed_url` TEXT, `progress` INTEGER NOT NULL, `quality` TEXT, `created_at` INTEGER, `upload_video_at` INTEGER, `upload_video_uuid` TEXT, `ai_completed_at` INTEGER, `status` TEXT, PRIMARY KEY(`taskId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `LUTItem` (`id` TEXT NOT NULL, `category` TEXT NOT NULL, `lut_url` TEXT NOT NULL, `name` TEXT NOT NULL, `premium` INTEGER NOT NULL, `thumbnail_url` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row with id 42, so running this again after a drop
        // overwrites the hash instead of adding a second row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
    }

    /**
     * Drops only the two entity tables. room_master_table stays, and the next createAllTables
     * rewrites its hash row.
     */
    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `EnhanceVideoTask`");
        db.execSQL("DROP TABLE IF EXISTS `LUTItem`");
        database.dispatchDestructiveMigration(db);
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        database.dispatchCreate(db);
    }

    /**
     * Hands the opened db to database; Room calls this as the last step of an open, after any
     * create, migration and validation.
     */
    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        database.attachDatabase(db);
    }

    /**
     * Removes Room's FTS content sync triggers before any migration runs.
     */
    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
        androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
    }

    /**
     * Nothing to do after migrating; validation follows.
     */
    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
    }

    /**
     * Reads each table as SQLite reports it and compares it with the expected columns. It returns
     * at the first difference, so when EnhanceVideoTask fails, LUTItem is never read. Both tables
     * expect no foreign keys and no indices (the two empty sets).
     */
    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each Column gives its name, type affinity, NOT NULL flag, position in the primary key (1
        // for the key, 0 otherwise) and default, all of which must agree with createAllTables. For
        // example, a file whose progress column allows NULL reads back notNull false, so the
        // equality fails and validation reports the mismatch.
        HashMap<String, TableInfo.Column> taskColumns = new HashMap<>(11);
        taskColumns.put("taskId", new TableInfo.Column("taskId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        taskColumns.put("upload_signed_url", new TableInfo.Column("upload_signed_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        taskColumns.put("local_path", new TableInfo.Column("local_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        taskColumns.put("download_signed_url", new TableInfo.Column("download_signed_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        taskColumns.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        taskColumns.put("quality", new TableInfo.Column("quality", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        taskColumns.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        taskColumns.put("upload_video_at", new TableInfo.Column("upload_video_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        taskColumns.put("upload_video_uuid", new TableInfo.Column("upload_video_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        taskColumns.put("ai_completed_at", new TableInfo.Column("ai_completed_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        taskColumns.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        TableInfo expectedTask = new TableInfo("EnhanceVideoTask", taskColumns, new HashSet<>(0), new HashSet<>(0));
        TableInfo existingTask = TableInfo.read(db, "EnhanceVideoTask");
        if (!expectedTask.equals(existingTask)) {
            // The message carries both table descriptions, so the log shows which column differs.
            return new RoomOpenHelper.ValidationResult(false, "EnhanceVideoTask(ixvelio.app.remove.network.model.EnhanceVideoTask).\n Expected:\n" + expectedTask + "\n Found:\n" + existingTask);
        }
        HashMap<String, TableInfo.Column> lutColumns = new HashMap<>(6);
        lutColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        lutColumns.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        lutColumns.put("lut_url", new TableInfo.Column("lut_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        lutColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        lutColumns.put("premium", new TableInfo.Column("premium", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        lutColumns.put("thumbnail_url", new TableInfo.Column("thumbnail_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        TableInfo expectedLut = new TableInfo("LUTItem", lutColumns, new HashSet<>(0), new HashSet<>(0));
        TableInfo existingLut = TableInfo.read(db, "LUTItem");
        if (!expectedLut.equals(existingLut)) {
            return new RoomOpenHelper.ValidationResult(false, "LUTItem(ixvelio.app.remove.network.model.LUTItem).\n Expected:\n" + expectedLut + "\n Found:\n" + existingLut);
        }
        // Reached only when both tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}

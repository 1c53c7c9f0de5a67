/*
 * Builds the Room database that owns the `EnhanceVideoTask` and `LUTItem` tables and hands out one
 * lazily created DAO of each kind. The two DAO getters share the database monitor to create their
 * instances. `createOpenHelper` wraps a `RoomOpenHelper` in the configured SQLite helper factory.
 * The open helper calls the dispatch methods, so the builder's callbacks run on create,
 * destructive migration and open. `clearAllTables` empties both tables inside one transaction and
 * then shrinks the file.
 */
package ixvelio.app.remove.repository.room;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import dao.EnhanceVideoTaskDao;
import app.tasks.ImageDao;

import database.OpenHelperDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class IxveLioDatabase_Impl extends IxveLioDatabase {
    /**
     * Holds the `ImageDao`. It is volatile so the unlocked read in `imageDao` sees an instance
     * fully built by another thread.
     */
    public volatile ImageDao lutItemDao;
    public volatile EnhanceVideoTaskDao enhanceVideoTaskDao;

    @Override
    public final ImageDao imageDao() {
        // Fast path: once set, the field is returned without taking the lock.
        if (lutItemDao != null) {
            return lutItemDao;
        }
        synchronized (this) {
            // Checked again under the lock, because two threads can both pass the first check;
            // only the first of them builds the DAO.
            if (lutItemDao == null) {
                this.lutItemDao = new ImageDao(this);
            }
            return lutItemDao;
        }
    }

    @Override
    public final EnhanceVideoTaskDao projectDao() {
        if (enhanceVideoTaskDao != null) {
            return enhanceVideoTaskDao;
        }
        synchronized (this) {
            // Same double check as `imageDao`, so at most one `EnhanceVideoTaskDao` is built even
            // if two threads race here.
            if (enhanceVideoTaskDao == null) {
                this.enhanceVideoTaskDao = new EnhanceVideoTaskDao(this);
            }
            return enhanceVideoTaskDao;
        }

    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        RoomOpenHelper callback = new RoomOpenHelper(configuration, new OpenHelperDelegate(this, 3, 1), "74ed94b23b8fc1a496da7ac71591d31a", "32170dec30839d1b0672f4956e15a4b9");
        Context context = configuration.context;
        // Throws at once if the configuration carries a null context.
        Intrinsics.checkNotNullParameter(context, "context");
        String name = configuration.name;
        SupportSQLiteOpenHelper.Configuration openHelperConfiguration = new SupportSQLiteOpenHelper.Configuration(context, name, callback, false, false);
        // The factory from the builder configuration decides which SQLite helper implementation
        // backs the database.
        return configuration.sqliteOpenHelperFactory.create(openHelperConfiguration);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> hashMap = new HashMap<>(0);
        HashMap<String, Set<String>> hashMap2 = new HashMap<>(0);
        // Both maps are empty. The tracker watches only the two named tables, and queries
        // observing them are invalidated when either table changes.
        return new InvalidationTracker(this, hashMap, hashMap2, "EnhanceVideoTask", "LUTItem");
    }

    @Override
    public final List getAutoMigrations(Map map) {
        // Returns a fresh empty list, so no automatic migrations run.
        return new ArrayList<>();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        // Each DAO maps to an empty list, meaning neither DAO needs a type converter.
        HashMap<Class<?>, List<Class<?>>> map = new HashMap<>();
        map.put(EnhanceVideoTaskDao.class, Collections.emptyList());
        map.put(ImageDao.class, Collections.emptyList());
        return map;
    }

    /** Called by the open helper once the tables exist: runs the builder's onCreate callbacks. */
    public final void dispatchCreate(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Read once into a local. The field is null when no callbacks were registered, and the
        // loop is then skipped.
        List<? extends androidx.room.RoomDatabase.Callback> callbacks = this.mCallbacks;
        if (callbacks != null) {
            for (androidx.room.RoomDatabase.Callback callback : callbacks) {
                callback.onCreate(db);
            }
        }
    }

    /** Called after the tables were dropped by a destructive migration. */
    public final void dispatchDestructiveMigration(androidx.sqlite.db.SupportSQLiteDatabase db) {
        List<? extends androidx.room.RoomDatabase.Callback> callbacks = this.mCallbacks;
        if (callbacks != null) {
            for (androidx.room.RoomDatabase.Callback callback : callbacks) {
                callback.onDestructiveMigration(db);
            }
        }
    }

    /** Called when the database is opened: keeps it, starts the invalidation tracker and runs onOpen callbacks. */
    public final void attachDatabase(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // The database is stored before the tracker starts and before `onOpen` callbacks run, so
        // callbacks can already query through this instance.
        this.mDatabase = db;
        internalInitInvalidationTracker(db);
        List<? extends androidx.room.RoomDatabase.Callback> callbacks = this.mCallbacks;
        if (callbacks != null) {
            for (androidx.room.RoomDatabase.Callback callback : callbacks) {
                callback.onOpen(db);
            }
        }
    }

    /** Empties both tables in one transaction, then checkpoints and compacts the file. */
    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, since the deletes and VACUUM can be slow.
        super.assertNotMainThread();
        androidx.sqlite.db.SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `EnhanceVideoTask`");
            db.execSQL("DELETE FROM `LUTItem`");
            super.setTransactionSuccessful();
        } finally {
            // Runs even if a DELETE throws. Without `setTransactionSuccessful` the transaction
            // then rolls back and neither table is emptied.
            super.endTransaction();
            // A full checkpoint writes the log back into the main file before VACUUM. The cursor
            // is closed at once because only the side effect is wanted.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped while an enclosing
            // transaction is still open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }
}

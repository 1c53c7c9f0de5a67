package app.tasks;

import androidx.room.RoomDatabase;

/**
 * The database's DAO for its LUTItem table (the filter looks). Nothing in the app queries the
 * table yet; the DAO holds the database it belongs to.
 */
public final class ImageDao {

    public final RoomDatabase db;

    public ImageDao(RoomDatabase db) {
        this.db = db;
    }
}

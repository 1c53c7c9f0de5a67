/*
 * Reads, replaces and clears the rows of the LUTItem table through a Room database. getAll builds
 * LUTItem objects column by column from a cursor, while insertAll and deleteAll each run their
 * write inside a transaction. The insertion adapter and the delete statement are built once for
 * each DAO and reused on every call, and the delete statement must be acquired and released around
 * each use.
 */
package app.tasks

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import ixvelio.app.remove.network.model.LUTItem

/**
 * Data access for the cached filter LUTs (table LUTItem), written the way Room generates a DAO:
 * each call runs on Room's query executor through CoroutinesRoom and suspends until it is done.
 */
class ImageDao(private val database: RoomDatabase) {

    /**
     * OR REPLACE makes a row that clashes with an existing one on a unique key replace that row
     * instead of failing the insert.
     */
    private val insertionAdapter = object : EntityInsertionAdapter<LUTItem>(database) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `LUTItem` (`id`,`category`,`lut_url`,`name`,`premium`,`thumbnail_url`) VALUES (?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: LUTItem) {
            statement.bindString(1, entity.id)
            statement.bindString(2, entity.category)
            statement.bindString(3, entity.lutUrl)
            statement.bindString(4, entity.name)
            // premium is stored as 1 or 0, and getAll reads any nonzero value back as true, so
            // true goes in as 1 and comes out as true.
            statement.bindLong(5, if (entity.premium) 1L else 0L)
            statement.bindString(6, entity.thumbnailUrl)
        }
    }

    private val deleteAllStatement = object : SharedSQLiteStatement(database) {
        // With no WHERE clause, every row is removed.
        override fun createQuery(): String = "DELETE FROM LUTItem"
    }

    /** Every cached LUT, in the order they were stored. */
    suspend fun getAll(): List<LUTItem> {
        // The query has no placeholders, hence 0 arguments; the acquired query is released in the
        // finally block below.
        val sqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM LUTItem", 0)
        val cancellationSignal = createCancellationSignal()
        // Passing false runs the read outside a transaction, and the signal lets a cancelled
        // coroutine cancel the running query.
        return CoroutinesRoom.execute(database, false, cancellationSignal) {
            val cursor = query(database, sqlQuery, false, cancellationSignal)
            try {
                // Indices are looked up by name once, before the loop, so the column order of
                // SELECT * does not matter; a missing column throws.
                val id = getColumnIndexOrThrow(cursor, "id")
                val category = getColumnIndexOrThrow(cursor, "category")
                val lutUrl = getColumnIndexOrThrow(cursor, "lut_url")
                val name = getColumnIndexOrThrow(cursor, "name")
                val premium = getColumnIndexOrThrow(cursor, "premium")
                val thumbnailUrl = getColumnIndexOrThrow(cursor, "thumbnail_url")
                // Sized to the row count, so an empty table gives an empty list.
                val items = ArrayList<LUTItem>(cursor.count)
                while (cursor.moveToNext()) {
                    items.add(
                        LUTItem(
                            cursor.getString(id),
                            cursor.getString(category),
                            cursor.getString(lutUrl),
                            cursor.getString(name),
                            cursor.getInt(premium) != 0,
                            cursor.getString(thumbnailUrl)
                        )
                    )
                }
                items
            } finally {
                cursor.close()
                sqlQuery.release()
            }
        }
    }

    /** Stores the LUTs, replacing any cached LUT with the same id. */
    suspend fun insertAll(items: List<LUTItem>) {
        // The whole batch runs in one transaction: if any row throws, endTransaction is reached
        // without setTransactionSuccessful and every row inserted so far is rolled back.
        CoroutinesRoom.execute(database, true) {
            database.beginTransaction()
            try {
                insertionAdapter.insert(items)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }
    }

    /** Empties the LUT cache. */
    suspend fun deleteAll() {
        CoroutinesRoom.execute(database, true) {
            val statement = deleteAllStatement.acquire()
            try {
                database.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            } finally {
                // Released in the outer finally, so the shared statement is returned even when the
                // delete or the transaction throws.
                deleteAllStatement.release(statement)
            }
        }
    }
}

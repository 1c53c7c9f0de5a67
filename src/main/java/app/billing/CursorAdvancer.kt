/*
 * Moves one cursor forward a row on each call and returns the second cursor while rows remain, or
 * null once the first is exhausted.
 */
package app.billing

import android.database.Cursor

class CursorAdvancer(
    private val cursor: Cursor,
    private val otherCursor: Cursor,
    private val kind: Int,
) : Function0<Cursor?> {

    override fun invoke(): Cursor? =
        when (kind) {
            0    -> if (cursor.moveToNext()) otherCursor else null
            else -> if (cursor.moveToNext()) otherCursor else null
        }
}

/*
 * Abstract Room database that hands out the image DAO and the video-enhance-task DAO through its
 * two accessors.
 */
package ixvelio.app.remove.repository.room

import androidx.room.RoomDatabase
import app.tasks.ImageDao
import dao.EnhanceVideoTaskDao

abstract class IxveLioDatabase : RoomDatabase() {
    abstract fun imageDao(): ImageDao
    abstract fun projectDao(): EnhanceVideoTaskDao
}

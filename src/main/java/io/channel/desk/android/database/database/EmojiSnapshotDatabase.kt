/*
 * Returns an EmojiDao from one EmojiSnapshotDatabase, which Room persists in emoji_snapshot.db and
 * opens lazily the first time a DAO is requested.
 */
package io.channel.desk.android.database.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.data.dao.EmojiDao

abstract class EmojiSnapshotDatabase : RoomDatabase() {
    abstract fun getEmojiSnapshotDao(): EmojiDao

    companion object {
        @Volatile
        private var instance: EmojiSnapshotDatabase? = null

        fun getDao(context: Context): EmojiDao {
            return openDatabase(context).getEmojiSnapshotDao()
        }

        /**
         * Every call after the first returns the cached instance, and the !! at the end holds
         * because the branch above either assigns instance or throws.
         */
        private fun openDatabase(context: Context): EmojiSnapshotDatabase {
            if (instance == null) {
                // Use database builder to open database when it is first called
                synchronized(EmojiSnapshotDatabase::class) {
                    if (instance == null) instance = Room.databaseBuilder(context, EmojiSnapshotDatabase::class.java, "emoji_snapshot.db")
                        .fallbackToDestructiveMigration().build()
                }
            }

            return instance!!
        }
    }
}

/*
 * Gives out a RecentChatDao from one RecentChatDatabase, which Room keeps in recent_chats.db and
 * builds lazily on the first getDao call.
 */
package io.channel.desk.android.database.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.data.dao.RecentChatDao

abstract class RecentChatDatabase : RoomDatabase() {
    abstract fun getRecentChatDao(): RecentChatDao

    companion object {
        @Volatile
        private var instance: RecentChatDatabase? = null

        fun getDao(context: Context): RecentChatDao {
            // Every caller gets the same database, since the instance is cached in the companion.
            return openDatabase(context).getRecentChatDao()
        }

        private fun openDatabase(context: Context): RecentChatDatabase {
            if (instance == null) {
                // Use database builder to open database when it is first called
                synchronized(RecentChatDatabase::class) {
                    // Data written here persists across process restarts, unlike a store made with
                    // inMemoryDatabaseBuilder.
                    if (instance == null) {
                        instance = Room.databaseBuilder(context, RecentChatDatabase::class.java, "recent_chats.db")
                            .fallbackToDestructiveMigration().build()
                    }
                }
            }

            return instance!!
        }
    }
}

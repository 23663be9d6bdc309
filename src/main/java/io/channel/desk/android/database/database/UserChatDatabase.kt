/*
 * Opens user_chats.db as a single Room database and exposes UserChatDao through getDao. Creation
 * is lazy and guarded by the companion object's lock.
 */
package io.channel.desk.android.database.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.data.dao.UserChatDao

abstract class UserChatDatabase : RoomDatabase() {

    abstract fun userChatDao(): UserChatDao

    companion object {
        private var instance: UserChatDatabase? = null

        private fun getOrCreateDatabase(context: Context): UserChatDatabase {
            // Both the null check and the build run under the companion's lock. Concurrent first
            // calls therefore create one database, and all of them return it.
            synchronized(this) {
                if (instance == null) {
                    val databaseName = "user_chats.db"
                    instance =
                        Room.databaseBuilder(context, UserChatDatabase::class.java, databaseName)
                            .fallbackToDestructiveMigration().build()
                }
                // Returned inside the lock, so the value read is the one this lock protected.
                return instance!!
            }
        }

        fun getDao(context: Context): UserChatDao {
            return getOrCreateDatabase(context).userChatDao()
        }
    }
}

/*
 * Tracks user schema watch data in an in-memory Room database exposed through UserSchemaWatchDao.
 * Its contents vanish when the process ends, and a new process starts with empty tables.
 */
package io.channel.desk.android.database.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.data.dao.UserSchemaWatchDao

abstract class UserSchemaWatchDatabase : RoomDatabase() {
    abstract fun userSchemaWatchDao(): UserSchemaWatchDao

    companion object {
        private var instance: UserSchemaWatchDatabase? = null

        private fun getOrCreateDatabase(context: Context): UserSchemaWatchDatabase {
            // The check and the build both run under the companion's lock. Only one in-memory
            // database is ever created, and every DAO shares it.
            synchronized(this) {
                if (instance == null) {
                    instance = Room.inMemoryDatabaseBuilder(
                        context,
                        UserSchemaWatchDatabase::class.java
                    ).fallbackToDestructiveMigration().build()
                }
                // Returning a second instance would split the data, since each in-memory database
                // has its own tables.
                return instance!!
            }
        }

        fun getDao(context: Context): UserSchemaWatchDao {
            return getOrCreateDatabase(context).userSchemaWatchDao()
        }
    }
}

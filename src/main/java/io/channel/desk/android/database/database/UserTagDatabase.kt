/*
 * Persists user tags in the file-backed user_tags.db Room database, created on first request and
 * handed out as UserTagDao through getDao. Every caller receives a DAO from the same cached
 * database.
 */
package io.channel.desk.android.database.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.data.dao.UserTagDao

abstract class UserTagDatabase : RoomDatabase() {

    abstract fun userTagDao(): UserTagDao

    companion object {

        /**
         * Holds the database after its first build. It is never reset within the companion.
         */
        @Volatile
        private var instance: UserTagDatabase? = null

        /**
         * Locks on the UserTagDatabase class while building, then returns the stored instance.
         */
        private fun getOrCreateDatabase(context: Context): UserTagDatabase {
            if (instance == null) {
                synchronized(UserTagDatabase::class) {
                    val name = "user_tags.db"
                    instance = instance ?: Room.databaseBuilder(
                        context,
                        UserTagDatabase::class.java,
                        name
                    ).fallbackToDestructiveMigration().build()
                }
            }
            return instance!!
        }

        fun getDao(context: Context): UserTagDao {
            return getOrCreateDatabase(context).userTagDao()
        }

    }
}

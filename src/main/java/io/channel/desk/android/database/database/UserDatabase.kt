/*
 * Keeps users in a file-backed Room database named users.db, built on the first getDao call and
 * returned as UserDao. One shared database object serves every caller.
 */
package io.channel.desk.android.database.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.data.dao.UserDao

abstract class UserDatabase : RoomDatabase() {

    abstract fun userDao(): UserDao

    companion object {

        /**
         * Null until first use. After that it holds the database from which every UserDao comes.
         */
        @Volatile
        private var instance: UserDatabase? = null

        /**
         * Builds the database while holding the UserDatabase class lock. Calls after the first
         * return the stored instance and ignore their context.
         */
        private fun getOrCreateDatabase(context: Context): UserDatabase {
            if (instance == null) {
                synchronized(UserDatabase::class) {
                    val databaseName = "users.db"
                    if (instance == null) instance = Room.databaseBuilder(
                        context,
                        UserDatabase::class.java,
                        databaseName
                    ).fallbackToDestructiveMigration().build()
                }
            }
            return instance!!
        }

        fun getDao(context: Context): UserDao {
            return getOrCreateDatabase(context).userDao()
        }

    }
}

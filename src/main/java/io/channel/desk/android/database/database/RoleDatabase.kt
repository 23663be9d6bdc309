/*
 * Provides a RoleDao from a single RoleDatabase that Room persists in role.db and opens when a DAO
 * is first needed.
 */
package io.channel.desk.android.database.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.data.dao.RoleDao

abstract class RoleDatabase : RoomDatabase() {
    abstract fun getRoleDao(): RoleDao

    companion object {
        /**
         * Set once by openDatabase and kept for the life of the process.
         */
        @Volatile
        private var instance: RoleDatabase? = null

        fun getDao(context: Context): RoleDao {
            return openDatabase(context).getRoleDao()
        }

        private fun openDatabase(context: Context): RoleDatabase {
            if (instance == null) {
                // Use database builder to open database when it is first called
                synchronized(RoleDatabase::class) {
                    if (instance == null) {
                        instance = Room.databaseBuilder(context, RoleDatabase::class.java, "role.db")
                            .fallbackToDestructiveMigration().build()
                    }
                }
            }

            // Reached only with instance set, because a build that throws never assigns and leaves
            // before this line.
            return instance!!
        }
    }
}

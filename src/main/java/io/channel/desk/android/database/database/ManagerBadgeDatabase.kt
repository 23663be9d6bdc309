/*
 * Serves a ManagerBadgeDao from a single ManagerBadgeDatabase that Room stores in
 * manager_badges.db and opens only when a DAO is first requested.
 */
package io.channel.desk.android.database.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.data.dao.ManagerBadgeDao

abstract class ManagerBadgeDatabase : RoomDatabase() {
    abstract fun getManagerBadgeDao(): ManagerBadgeDao

    companion object {
        @Volatile
        private var instance: ManagerBadgeDatabase? = null

        fun getDao(context: Context): ManagerBadgeDao {
            // Each call reaches the DAO through the same cached database.
            return openDatabase(context).getManagerBadgeDao()
        }

        private fun openDatabase(context: Context): ManagerBadgeDatabase {
            if (instance == null) {
                // Use database builder to open database when it is first called
                synchronized(ManagerBadgeDatabase::class) {
                    // The file name ties this store to disk, so changing the name would leave the
                    // data in the old file unread.
                    instance = instance ?: Room.databaseBuilder(context, ManagerBadgeDatabase::class.java, "manager_badges.db")
                        .fallbackToDestructiveMigration().build()
                }
            }

            return instance!!
        }
    }
}

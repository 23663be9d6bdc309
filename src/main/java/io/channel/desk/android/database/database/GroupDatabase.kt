/*
 * Exposes a GroupDao from one in-memory GroupDatabase that Room builds on the first request, so
 * group rows last only while the process runs.
 */
package io.channel.desk.android.database.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.data.dao.GroupDao

abstract class GroupDatabase : RoomDatabase() {
    abstract fun getGroupDao(): GroupDao

    companion object {
        private var instance: GroupDatabase? = null

        fun getDao(context: Context): GroupDao {
            return openDatabase(context).getGroupDao()
        }
        /**
         * Locking the whole function keeps the null test and the assignment in one critical
         * section on the companion object.
         */
        @Synchronized
        private fun openDatabase(context: Context): GroupDatabase {
            if (instance == null) {
                // Use database builder to open database when it is first called
                instance = Room.inMemoryDatabaseBuilder(context, GroupDatabase::class.java)
                    .fallbackToDestructiveMigration().build()
            }
            return instance!!
        }
    }
}

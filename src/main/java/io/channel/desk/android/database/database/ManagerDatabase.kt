/*
 * Hands out a ManagerDao backed by one ManagerDatabase, which Room persists in managers.db and
 * creates on the first getDao call.
 */
package io.channel.desk.android.database.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.data.dao.ManagerDao

abstract class ManagerDatabase : RoomDatabase() {
    abstract fun getManagerDao(): ManagerDao

    companion object {
        /**
         * Kept in the companion, so every caller in the process shares one database.
         */
        @Volatile
        private var instance: ManagerDatabase? = null

        fun getDao(context: Context): ManagerDao {
            return openDatabase(context).getManagerDao()
        }

        private fun openDatabase(context: Context): ManagerDatabase {
            if (instance == null) {
                // Use database builder to open database when it is first called
                synchronized(ManagerDatabase::class) {
                    if (instance == null) {
                        instance = Room.databaseBuilder(context, ManagerDatabase::class.java, "managers.db")
                            .fallbackToDestructiveMigration().build()
                    }
                }
            }

            // Non-null here, because the branch above either assigned it or threw.
            return instance!!
        }
    }
}

/*
 * Provides an InputSnapshotDao from one MobiusInputSnapshotDatabase, which Room stores in
 * mobius_input_snapshot.db and builds the first time any caller asks for the DAO.
 */
package io.channel.desk.android.database.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.data.dao.InputSnapshotDao

abstract class MobiusInputSnapshotDatabase : RoomDatabase() {
    abstract fun getMobiusInputSnapshotDao(): InputSnapshotDao

    companion object {
        /**
         * Starts null and is set once by openDatabase; nothing here clears it, so the database
         * stays for the lifetime of the process.
         */
        @Volatile
        private var instance: MobiusInputSnapshotDatabase? = null

        fun getDao(context: Context): InputSnapshotDao {
            return openDatabase(context).getMobiusInputSnapshotDao()
        }

        private fun openDatabase(context: Context): MobiusInputSnapshotDatabase {
            if (instance == null) {
                // Use database builder to open database when it is first called
                synchronized(MobiusInputSnapshotDatabase::class) {
                    instance = instance ?: Room.databaseBuilder(context, MobiusInputSnapshotDatabase::class.java, "mobius_input_snapshot.db")
                        .fallbackToDestructiveMigration().build()
                }
            }

            return instance!!
        }
    }
}

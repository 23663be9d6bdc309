/*
 * Hands callers an OperatorStatusDao from one OperatorStatusDatabase, which Room persists in
 * operator_statuses.db and creates on the first call.
 */
package io.channel.desk.android.database.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.data.dao.OperatorStatusDao

abstract class OperatorStatusDatabase : RoomDatabase() {
    abstract fun getOperatorStatusDao(): OperatorStatusDao

    companion object {
        /**
         * One instance serves the whole process, built on demand rather than at startup.
         */
        @Volatile
        private var instance: OperatorStatusDatabase? = null

        fun getDao(context: Context): OperatorStatusDao {
            return openDatabase(context).getOperatorStatusDao()
        }

        private fun openDatabase(context: Context): OperatorStatusDatabase {
            if (instance == null) {
                // Use database builder to open database when it is first called
                synchronized(OperatorStatusDatabase::class) {
                    if (instance == null) {
                        instance = Room.databaseBuilder(context, OperatorStatusDatabase::class.java, "operator_statuses.db")
                            .fallbackToDestructiveMigration().build()
                    }
                }
            }

            // Cannot be null here, because a build that throws skips the assignment and leaves
            // before this line.
            return instance!!
        }
    }
}

/*
 * Supplies an OperatorStatusTypeDao from a single OperatorStatusTypePresetDatabase that Room
 * stores in operator_status_type_presets.db; the database is opened when a DAO is first requested
 * and reused after that.
 */
package io.channel.desk.android.database.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.data.dao.OperatorStatusTypeDao

abstract class OperatorStatusTypePresetDatabase : RoomDatabase() {
    abstract fun getOperatorStatusTypePresetDao(): OperatorStatusTypeDao

    companion object {
        @Volatile
        private var instance: OperatorStatusTypePresetDatabase? = null

        /**
         * Each call takes two steps: openDatabase yields the cached or newly built database, then
         * its getter gives the DAO.
         */
        fun getDao(context: Context): OperatorStatusTypeDao {
            return openDatabase(context).getOperatorStatusTypePresetDao()
        }

        private fun openDatabase(context: Context): OperatorStatusTypePresetDatabase {
            if (instance == null) {
                // Use database builder to open database when it is first called
                synchronized(OperatorStatusTypePresetDatabase::class) {
                    // Only the Context from the first call reaches the builder.
                    if (instance == null) instance = Room.databaseBuilder(context, OperatorStatusTypePresetDatabase::class.java, "operator_status_type_presets.db")
                        .fallbackToDestructiveMigration().build()
                }
            }

            return instance!!
        }
    }
}

/*
 * Builds a single file-backed Room database stored as search_command_history.db and hands callers
 * its SearchCommandHistoryDao through getDao. The database object stays private to the companion,
 * so callers only ever see the DAO and all of them share one instance.
 */
package io.channel.desk.android.database.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.data.dao.SearchCommandHistoryDao

abstract class SearchCommandHistoryDatabase : RoomDatabase() {
    abstract fun searchCommandHistoryDao(): SearchCommandHistoryDao

    companion object {
        /**
         * Shared cached database. It stays null until the first getDao call builds it, and every
         * later call reuses it.
         */
        @Volatile
        private var instance: SearchCommandHistoryDatabase? = null

        /**
         * The context is read only on the call that builds the instance. Later calls ignore
         * whatever context they pass.
         */
        private fun getOrCreateDatabase(context: Context): SearchCommandHistoryDatabase {
            if (instance == null) {
                val databaseName = "search_command_history.db"
                synchronized(SearchCommandHistoryDatabase::class) {
                    if (instance == null) instance = Room.databaseBuilder(
                        context,
                        SearchCommandHistoryDatabase::class.java,
                        databaseName
                    ).fallbackToDestructiveMigration().build()
                }
            }
            return instance!!
        }

        fun getDao(context: Context): SearchCommandHistoryDao {
            return getOrCreateDatabase(context).searchCommandHistoryDao()
        }
    }
}

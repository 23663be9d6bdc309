/*
 * Keeps search history in a file-backed Room database named search_history.db, created on first
 * use and exposed only as SearchHistoryDao via getDao. Every caller gets a DAO from the same
 * cached database object.
 */
package io.channel.desk.android.database.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.data.dao.SearchHistoryDao

abstract class SearchHistoryDatabase : RoomDatabase() {

    abstract fun searchHistoryDao(): SearchHistoryDao

    companion object {

        /**
         * Set once by getOrCreateDatabase and then returned unchanged for the rest of the process.
         */
        @Volatile
        private var instance: SearchHistoryDatabase? = null

        /**
         * Builds the database under a lock on the SearchHistoryDatabase class, then returns the
         * cached reference.
         */
        private fun getOrCreateDatabase(context: Context): SearchHistoryDatabase {
            if (instance == null) {
                val databaseName = "search_history.db"
                synchronized(SearchHistoryDatabase::class) {
                    if (instance == null) instance = Room.databaseBuilder(
                        context,
                        SearchHistoryDatabase::class.java,
                        databaseName
                    ).fallbackToDestructiveMigration().build()
                }
            }
            return instance!!
        }

        fun getDao(context: Context): SearchHistoryDao {
            return getOrCreateDatabase(context).searchHistoryDao()
        }
    }
}

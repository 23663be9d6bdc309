/*
 * Provides a DownloadFileDao from a single DownloadFileDatabase that Room stores in
 * download_files.db, so its rows outlast the process.
 */
package io.channel.desk.android.database.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.data.dao.DownloadFileDao

abstract class DownloadFileDatabase : RoomDatabase() {
    abstract fun getDownloadFileDao(): DownloadFileDao

    companion object {
        /**
         * Shared by all callers, and null only until the first successful build.
         */
        @Volatile
        private var instance: DownloadFileDatabase? = null

        fun getDao(context: Context): DownloadFileDao {
            return openDatabase(context).getDownloadFileDao()
        }

        private fun openDatabase(context: Context): DownloadFileDatabase {
            if (instance == null) {
                // Use database builder to open database when it is first called
                synchronized(DownloadFileDatabase::class) {
                    // If building throws, instance stays null and the exception reaches the
                    // caller, so the next getDao call tries again.
                    if (instance == null) {
                        instance = Room.databaseBuilder(context, DownloadFileDatabase::class.java, "download_files.db")
                            .fallbackToDestructiveMigration().build()
                    }
                }
            }

            return instance!!
        }
    }
}

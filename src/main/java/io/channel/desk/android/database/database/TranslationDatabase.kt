/*
 * Stores message translations in the file-backed translations.db Room database, reached only
 * through getDao, which returns MessageTranslationDao. The database is created on the first
 * request, and later requests share it.
 */
package io.channel.desk.android.database.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.data.dao.MessageTranslationDao

abstract class TranslationDatabase : RoomDatabase() {

    abstract fun translationDao(): MessageTranslationDao

    companion object {

        /**
         * Cached database shared by all callers. It stays null until getOrCreateDatabase first
         * runs.
         */
        @Volatile
        private var instance: TranslationDatabase? = null

        /**
         * Takes the class lock to build the database, then returns the stored reference. The
         * context matters only on that first build.
         */
        private fun getOrCreateDatabase(context: Context): TranslationDatabase {
            if (instance == null) {
                synchronized(TranslationDatabase::class) {
                    val databaseName = "translations.db"
                    if (instance == null) instance = Room.databaseBuilder(
                        context,
                        TranslationDatabase::class.java,
                        databaseName
                    ).fallbackToDestructiveMigration().build()
                }
            }
            return instance!!

        }

        fun getDao(context: Context): MessageTranslationDao {
            return getOrCreateDatabase(context).translationDao()
        }
    }
}

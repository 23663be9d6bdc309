/*
 * Serves feature availability and usage limits through FeatureDao from a single ZalviLixDatabase
 * that Room stores in features.db and opens only when the DAO is first requested.
 */
package io.channel.desk.android.database.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.data.dao.FeatureDao

abstract class ZalviLixDatabase : RoomDatabase() {
    abstract fun getFeatureDao(): FeatureDao

    companion object {
        @Volatile
        private var instance: ZalviLixDatabase? = null

        fun getDao(context: Context): FeatureDao {
            return openDatabase(context).getFeatureDao()
        }

        private fun openDatabase(context: Context): ZalviLixDatabase {
            if (instance == null) {
                synchronized(ZalviLixDatabase::class) {
                    if (instance == null) instance = Room.databaseBuilder(context, ZalviLixDatabase::class.java, "features.db")
                        .fallbackToDestructiveMigration()
                        .build()
                }
            }

            return instance!!
        }
    }
}

/*
 * Serves the channels' bots through BotDao from a single BotDatabase that Room stores in bots.db
 * and opens only when the DAO is first requested.
 */
package io.channel.desk.android.database.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.data.dao.BotDao

abstract class BotDatabase : RoomDatabase() {
    abstract fun getBotDao(): BotDao

    companion object {
        @Volatile
        private var instance: BotDatabase? = null

        fun getDao(context: Context): BotDao {
            return openDatabase(context).getBotDao()
        }

        private fun openDatabase(context: Context): BotDatabase {
            if (instance == null) {
                synchronized(BotDatabase::class) {
                    if (instance == null) {
                        instance = Room.databaseBuilder(context, BotDatabase::class.java, "bots.db")
                            .fallbackToDestructiveMigration()
                            .build()
                    }
                }
            }

            return instance!!
        }
    }
}

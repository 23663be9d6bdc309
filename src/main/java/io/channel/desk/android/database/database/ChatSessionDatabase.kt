/*
 * Hands out a ChatSessionDao from one lazily opened ChatSessionDatabase, which is shared across
 * the process and held in memory by Room rather than in a file.
 */
package io.channel.desk.android.database.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.data.dao.ChatSessionDao

abstract class ChatSessionDatabase : RoomDatabase() {
    abstract fun getChatSessionDao(): ChatSessionDao

    companion object {
        /**
         * Null until the first getDao call; nothing here resets it, so every later call reuses the
         * same database.
         */
        @Volatile
        private var instance: ChatSessionDatabase? = null

        fun getDao(context: Context): ChatSessionDao {
            return openDatabase(context).getChatSessionDao()
        }

        private fun openDatabase(context: Context): ChatSessionDatabase {
            if (instance == null) {
                // Use database builder to open database when it is first called
                synchronized(ChatSessionDatabase::class) {
                    // The contents of an in-memory database are lost when the process ends, so
                    // nothing from an earlier run is read back.
                    instance = instance ?: Room.inMemoryDatabaseBuilder(context, ChatSessionDatabase::class.java)
                        .fallbackToDestructiveMigration().build()
                }
            }

            return instance!!
        }
    }
}

/*
 * Gives callers a ChatTagDao backed by a single ChatTagDatabase, which Room keeps in the file
 * chat_tags.db and opens on first use.
 */
package io.channel.desk.android.database.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.data.dao.ChatTagDao

abstract class ChatTagDatabase : RoomDatabase() {
    abstract fun getChatTagDao(): ChatTagDao

    companion object {
        @Volatile
        private var instance: ChatTagDatabase? = null

        /**
         * Every call goes through openDatabase, so the database is built with the Context from the
         * first call and later contexts are ignored.
         */
        fun getDao(context: Context): ChatTagDao {
            return openDatabase(context).getChatTagDao()
        }

        private fun openDatabase(context: Context): ChatTagDatabase {
            if (instance == null) {
                // Use database builder to open database when it is first called
                synchronized(ChatTagDatabase::class) {
                    if (instance == null) instance = Room.databaseBuilder(context, ChatTagDatabase::class.java, "chat_tags.db")
                        .fallbackToDestructiveMigration().build()
                }
            }

            return instance!!
        }
    }
}

/*
 * Persists team chat section expand states in the file team_chat_section_expand_states.db, exposed
 * through TeamChatSectionExpandStateDao from getDao. Unlike the in-memory section database, these
 * rows survive a process restart. The database is built once, on first request, and then shared.
 */
package io.channel.desk.android.database.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.data.dao.TeamChatSectionExpandStateDao

abstract class TeamChatSectionExpandStateDatabase : RoomDatabase() {
    abstract fun teamChatSectionExpandStateDao(): TeamChatSectionExpandStateDao

    companion object {
        @Volatile
        private var instance: TeamChatSectionExpandStateDatabase? = null

        /**
         * The file name is given inline to the builder. The first caller's context creates the
         * database, and the cached result is returned from then on.
         */
        private fun getOrCreateDatabase(context: Context): TeamChatSectionExpandStateDatabase {
            if (instance == null) {
                synchronized(TeamChatSectionExpandStateDatabase::class) {
                    instance = instance ?: Room.databaseBuilder(
                        context,
                        TeamChatSectionExpandStateDatabase::class.java,
                        "team_chat_section_expand_states.db"
                    ).fallbackToDestructiveMigration().build()
                }
            }
            return instance!!
        }

        fun getDao(context: Context): TeamChatSectionExpandStateDao {
            return getOrCreateDatabase(context).teamChatSectionExpandStateDao()
        }
    }
}

/*
 * Gives a CyneTixDao from one CyneTixEventEntityDatabase that Room keeps on disk in
 * cynetix_event_entity_database.db, opened lazily and then reused for the life of the process.
 */
package io.channel.desk.android.database.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.data.dao.CyneTixDao

abstract class CyneTixEventEntityDatabase : RoomDatabase() {
    abstract fun getCyneTixEventEntityDao(): CyneTixDao

    companion object {
        @Volatile
        private var instance: CyneTixEventEntityDatabase? = null

        fun getDao(context: Context): CyneTixDao {
            // The database is built with the Context passed on the first call only, and after that
            // the argument goes unused.
            return openDatabase(context).getCyneTixEventEntityDao()
        }

        private fun openDatabase(context: Context): CyneTixEventEntityDatabase {
            if (instance == null) {
                // Use database builder to open database when it is first called
                synchronized(CyneTixEventEntityDatabase::class) {
                    if (instance == null) {
                        instance = Room.databaseBuilder(context, CyneTixEventEntityDatabase::class.java, "cynetix_event_entity_database.db")
                            .fallbackToDestructiveMigration().build()
                    }
                }
            }

            return instance!!
        }
    }
}

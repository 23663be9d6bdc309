/*
 * Serves the badges of the signed-in accounts through AccountBadgeDao from a single
 * AccountBadgeDatabase that Room stores in account_badges.db and opens only when the DAO is first
 * requested.
 */
package io.channel.desk.android.database.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.data.dao.AccountBadgeDao

abstract class AccountBadgeDatabase : RoomDatabase() {
    abstract fun getAccountBadgeDao(): AccountBadgeDao

    companion object {
        @Volatile
        private var instance: AccountBadgeDatabase? = null

        fun getDao(context: Context): AccountBadgeDao {
            return openDatabase(context).getAccountBadgeDao()
        }

        private fun openDatabase(context: Context): AccountBadgeDatabase {
            if (instance == null) {
                synchronized(AccountBadgeDatabase::class) {
                    if (instance == null) {
                        instance = Room.databaseBuilder(context, AccountBadgeDatabase::class.java, "account_badges.db")
                            .fallbackToDestructiveMigration()
                            .build()
                    }
                }
            }

            return instance!!
        }
    }
}

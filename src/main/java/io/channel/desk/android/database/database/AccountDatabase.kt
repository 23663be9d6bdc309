/*
 * Serves the signed-in accounts through AccountDao from a single AccountDatabase that Room stores
 * in accounts.db and opens only when the DAO is first requested.
 */
package io.channel.desk.android.database.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.data.dao.AccountDao

abstract class AccountDatabase : RoomDatabase() {
    abstract fun getAccountDao(): AccountDao

    companion object {
        @Volatile
        private var instance: AccountDatabase? = null

        fun getDao(context: Context): AccountDao {
            return openDatabase(context).getAccountDao()
        }

        private fun openDatabase(context: Context): AccountDatabase {
            if (instance == null) {
                synchronized(AccountDatabase::class) {
                    if (instance == null) {
                        instance = Room.databaseBuilder(context, AccountDatabase::class.java, "accounts.db")
                            .fallbackToDestructiveMigration()
                            .build()
                    }
                }
            }

            return instance!!
        }
    }
}

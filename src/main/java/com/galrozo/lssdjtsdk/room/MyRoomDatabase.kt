/*
 * Room database whose only table is the HistoryEvent entity. It is reached through a single lazily
 * built instance, and that instance exposes HistoryDao.
 */
package com.galrozo.lssdjtsdk.room

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import app.history.AppHolder
import app.history.dao.HistoryDao
import com.galrozo.lssdjtsdk.room.bean.HistoryEvent

@Database(entities = [HistoryEvent::class], version = 1, exportSchema = false)
abstract class MyRoomDatabase : RoomDatabase() {
    abstract val historyDao: HistoryDao

    companion object {
        @Volatile
        var INSTANCE: MyRoomDatabase? = null

        /**
         * Double-checked locking. The volatile field is read once without the lock, then read
         * again inside synchronized, so callers racing on first use build only one database.
         */
        val instance: MyRoomDatabase
            get() {
                var database = INSTANCE
                if (database == null) {
                    synchronized(this) {
                        database = INSTANCE
                        if (database != null) return database!!
                        database = Room.databaseBuilder(
                            AppHolder.application,
                            MyRoomDatabase::class.java,
                            "schedule_database"
                        )
                            .fallbackToDestructiveMigration()
                            .build()
                        INSTANCE = database
                    }
                }
                return database!!
            }
    }
}

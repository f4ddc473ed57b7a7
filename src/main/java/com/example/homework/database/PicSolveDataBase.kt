/*
 * Room database holding the single history table at schema version 1, exposing its DAO.
 */
package com.example.homework.database

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [DbHistory::class], version = 1, exportSchema = false)
abstract class PicSolveDataBase : RoomDatabase() {
    abstract fun historyDao(): HistoryDao?
}

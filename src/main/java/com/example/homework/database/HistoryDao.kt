/*
 * Reads, writes and deletes history rows; LiveData reads re-emit on table changes, while the plain
 * list read runs synchronously on the caller's thread.
 */
package com.example.homework.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface HistoryDao {

    /**
     * A row with the same question key is overwritten rather than rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertHistory(history: DbHistory)

    @Query("SELECT * FROM DbHistory")
    fun getAllHistory(): LiveData<List<DbHistory>>

    @Query("SELECT * FROM DbHistory")
    fun getAllHistoryWithoutLiveData(): List<DbHistory?>?

    @Delete
    fun deleteHistory(history: DbHistory)

    @Query("Delete from DbHistory  where question=:question")
    fun deleteHistory(question: String?)


}

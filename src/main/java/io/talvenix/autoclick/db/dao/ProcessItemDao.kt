/*
 * Room access to the ProcessItem table. The items of one process come back in the order they were
 * recorded, which is the order a run performs them in.
 */
package io.talvenix.autoclick.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.talvenix.autoclick.db.entity.ProcessItem

@Dao
interface ProcessItemDao {
    @Query("SELECT * FROM ProcessItem WHERE processId = :processId ORDER BY time")
    suspend fun findByProcessId(processId: String): List<ProcessItem>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(items: List<ProcessItem>)

    @Query("DELETE FROM ProcessItem WHERE processId = :processId")
    suspend fun deleteByProcessId(processId: String)
}

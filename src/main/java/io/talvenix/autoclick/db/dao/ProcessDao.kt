/*
 * Room access to the Process table. A save replaces the row with the same id, so saving an edited
 * process updates it in place.
 */
package io.talvenix.autoclick.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.talvenix.autoclick.db.entity.Process

@Dao
interface ProcessDao {
    @Query("SELECT * FROM Process")
    fun findAll(): LiveData<List<Process>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(process: Process)

    @Delete
    suspend fun delete(process: Process)
}

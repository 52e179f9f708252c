/*
 * The saved processes. It holds the item DAO as well, because deleting a process deletes its items
 * with it.
 */
package io.talvenix.autoclick.db.source

import androidx.lifecycle.LiveData
import io.talvenix.autoclick.db.dao.ProcessDao
import io.talvenix.autoclick.db.dao.ProcessItemDao
import io.talvenix.autoclick.db.entity.Process

class ProcessDataSource(private val processDao: ProcessDao, private val processItemDao: ProcessItemDao) {
    fun findAll(): LiveData<List<Process>> = processDao.findAll()

    suspend fun save(process: Process) = processDao.insert(process)

    suspend fun delete(process: Process) {
        processItemDao.deleteByProcessId(process.id)
        processDao.delete(process)
    }
}

/*
 * The recorded steps of the saved processes.
 */
package io.talvenix.autoclick.db.source

import io.talvenix.autoclick.db.dao.ProcessItemDao
import io.talvenix.autoclick.db.entity.ProcessItem

class ProcessItemDataSource(private val processItemDao: ProcessItemDao) {
    suspend fun save(items: List<ProcessItem>) = processItemDao.insert(items)

    /** The items of one process in recorded order. */
    suspend fun findByProcessId(processId: String): List<ProcessItem> = processItemDao.findByProcessId(processId)
}

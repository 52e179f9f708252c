/*
 * Round-trips a process and its items through the data sources from DataSourceManager. The test
 * saves one named process and two items, reads them back, then deletes the process and checks that
 * its items are gone too. resetProcessStore runs before each test. allProcesses turns the LiveData
 * from findAll into a plain list by observing until the first value arrives.
 */
package io.talvenix.autoclick.db

import androidx.lifecycle.Observer
import org.robolectric.RuntimeEnvironment
import io.talvenix.autoclick.db.entity.Process
import io.talvenix.autoclick.db.entity.ProcessItem
import kotlinx.coroutines.runBlocking
import galbedex.lib.awaitMain
import galbedex.lib.resetProcessStore
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProcessStoreTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun freshStore() = resetProcessStore()

    private fun item(processId: String, id: String, action: Int, time: Long) = ProcessItem().also {
        it.id = id
        it.processId = processId
        it.action = action
        it.x = 10F
        it.y = 20F
        it.time = time
    }

    /** Waits for the LiveData of all processes, which Room fills on its own thread. */
    private fun allProcesses(): List<Process> {
        val live = DataSourceManager.getProcessDataSource(context).findAll()
        var result: List<Process>? = null
        val observer = Observer<List<Process>> { result = it }
        live.observeForever(observer)
        // awaitMain keeps the main looper running until the observer has received a value; an
        // empty list still counts, because only null ends the wait.
        awaitMain { result != null }
        live.removeObserver(observer)
        return result!!
    }

    @Test
    fun savedProcessIsListedWithItsItemsInOrderAndDeletedWithThem() = runBlocking {
        val processes = DataSourceManager.getProcessDataSource(context)
        val items = DataSourceManager.getProcessItemDataSource(context)
        // As ProcessRecorder.saveProcess does: the process, named, then its items.
        val process = Process().also { it.id = "p1"; it.name = "morning" }
        processes.save(process)
        // Item b is saved before item a, so the next check shows the read order is not insertion
        // order; a comes first by both id and time (100 before 200).
        items.save(listOf(item("p1", "b", ProcessItem.ACTION_SCROLL_UP, 200), item("p1", "a", ProcessItem.ACTION_CLICK, 100)))

        assertEquals(listOf("morning"), allProcesses().map { it.name })
        assertEquals(listOf("a", "b"), items.findByProcessId("p1").map { it.id })

        // Deletes the instance read back from the store rather than the local one, then expects
        // the items of p1 to be gone as well.
        processes.delete(allProcesses().single())
        assertEquals(emptyList<Process>(), allProcesses())
        assertEquals(emptyList<ProcessItem>(), items.findByProcessId("p1"))
    }
}

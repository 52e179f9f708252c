/*
 * Lazily creates one shared AppDatabase and one instance of each data source, then hands the same
 * objects to every caller. Both getters lock on this object, so the database is created at most
 * once, even though getDatabase takes no lock itself.
 */
package io.talvenix.autoclick.db

import android.content.Context
import io.talvenix.autoclick.db.source.ProcessDataSource
import io.talvenix.autoclick.db.source.ProcessItemDataSource

object DataSourceManager {
    /**
     * Only createDatabase sets this, and once it is set, the context passed on later calls is
     * ignored.
     */
    private var database: AppDatabase? = null
    private var processDataSource: ProcessDataSource? = null
    private var processItemDataSource: ProcessItemDataSource? = null

    private fun createDatabase(context: Context): AppDatabase {
        return AppDatabase.crate(context).also {
            database = it
        }
    }

    private fun getDatabase(context: Context): AppDatabase {
        return database ?: createDatabase(context)
    }


    fun getProcessDataSource(context: Context): ProcessDataSource {
        synchronized(this) {
            if (processDataSource == null) {
                // The second getDatabase call returns the instance that the first call cached.
                processDataSource =
                    ProcessDataSource(getDatabase(context).processDao(), getDatabase(context).processItemDao())
            }
            return processDataSource!!
        }
    }



    fun getProcessItemDataSource(context: Context): ProcessItemDataSource {
        synchronized(this) {
            if (processItemDataSource == null) {
                processItemDataSource = ProcessItemDataSource(getDatabase(context).processItemDao())
            }
            return processItemDataSource!!
        }
    }


}

/*
 * Defines the Room database that holds the Process and ProcessItem tables, using DataConverter for
 * column types, and builds it into the file auto-click.db. Callers get the two DAOs from a built
 * instance, and DataSourceManager keeps the one shared instance.
 */
package io.talvenix.autoclick.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import io.talvenix.autoclick.db.dao.ProcessDao
import io.talvenix.autoclick.db.dao.ProcessItemDao
import io.talvenix.autoclick.db.entity.Process
import io.talvenix.autoclick.db.entity.ProcessItem
import galbedex.lib.converter.DataConverter

@Database(entities = [Process::class, ProcessItem::class], version = 1, exportSchema = false)
@TypeConverters(DataConverter::class)
abstract class AppDatabase : RoomDatabase() {


    abstract fun processDao(): ProcessDao

    abstract fun processItemDao(): ProcessItemDao

    companion object {


        /**
         * Builds a new database object on every call, so callers must keep the result;
         * DataSourceManager caches it. The registered migrations cover versions 1 through 5, and
         * none of them runs any SQL.
         */
        fun crate(context: Context) =
            Room.databaseBuilder(context, AppDatabase::class.java, "auto-click.db")
                .addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5).build()

        /**
         * Each migration below only moves the version number forward, so the tables stay as they
         * are.
         */
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // No schema changes in this step.
            }
        }
        private val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // No schema changes in this step.
            }
        }
        private val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // No schema changes in this step.
            }
        }

        private val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // No schema changes in this step.
            }
        }
    }
}

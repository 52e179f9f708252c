/*
 * Room column converters shared by the app's databases. Room requires a converter class to hold at
 * least one converter; a Date is stored as its epoch milliseconds.
 */
package galbedex.lib.converter

import androidx.room.TypeConverter
import java.util.Date

class DataConverter {
    @TypeConverter
    fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }

    @TypeConverter
    fun toTimestamp(date: Date?): Long? = date?.time
}

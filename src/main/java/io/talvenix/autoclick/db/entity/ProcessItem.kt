/*
 * Room entity for one recorded step of a process, linked to its Process through processId, with an
 * action code, screen coordinates and two long timing values. It is also Parcelable, and
 * writeToParcel and the constructor use the same field order.
 */
package io.talvenix.autoclick.db.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlin.jvm.JvmField

@Entity
class ProcessItem() : Parcelable {


    @PrimaryKey
    var id = ""
    var processId = ""
    /**
     * Holds one of the ACTION_ constants below, and the default of 0 matches none of them.
     */
    var action = 0
    var x = 0F
    var y = 0F
    var duration = 0L
    var time = 0L

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(processId)
        parcel.writeInt(action)
        parcel.writeFloat(x)
        parcel.writeFloat(y)
        parcel.writeLong(duration)
        parcel.writeLong(time)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this() {
        id = parcel.readString() ?: ""
        processId = parcel.readString() ?: ""
        action = parcel.readInt()
        x = parcel.readFloat()
        y = parcel.readFloat()
        duration = parcel.readLong()
        time = parcel.readLong()
    }

    companion object {
        /**
         * JvmField makes CREATOR a plain static field, which the Parcelable mechanism requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ProcessItem> = object : Parcelable.Creator<ProcessItem> {
            override fun createFromParcel(parcel: Parcel) = ProcessItem(parcel)
            override fun newArray(size: Int) = arrayOfNulls<ProcessItem>(size)
        }

        /**
         * Codes are stored as plain ints, so changing a value alters the meaning of rows that are
         * already saved.
         */
        const val ACTION_CLICK = 1
        const val ACTION_SCROLL_UP = 2
        const val ACTION_SCROLL_DOWN = 3
        const val ACTION_MOVE = 4
        const val ACTION_LONG_PRESS = 5
        const val ACTION_SCROLL_LEFT = 6
        const val ACTION_SCROLL_RIGHT = 7
        const val ACTION_SHOW_DESKTOP = 8

    }
}

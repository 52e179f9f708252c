/*
 * Room entity for a saved process with its click, loop and scroll settings, which is also passed
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must handle
 * the fields in the same order, and that order differs from the order in which the fields are
 * declared.
 */
package io.talvenix.autoclick.db.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class Process() : Parcelable {
    @PrimaryKey
    var id = ""
    var userId = ""
    var name = ""
    /**
     * These defaults apply to any object made with the empty constructor, which the Parcel
     * constructor also starts from before it overwrites every field.
     */
    var clickInterval = -1
    var loopTimes = 1
    var clickRandomOffsetRadius = 5
    var verticalScrollDuration = 400
    var horizontalScrollDuration = 400
    var horizontalScrollDistance = 700
    var verticalScrollDistance = 700
    override fun toString(): String {
        return name
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(userId)
        parcel.writeString(name)
        parcel.writeInt(clickInterval)
        parcel.writeInt(loopTimes)
        parcel.writeInt(clickRandomOffsetRadius)
        // For vertical scrolling the duration is written before the distance, but for horizontal
        // scrolling the distance comes first. The constructor below reads them back in the same
        // pattern, so any reordering must change both places.
        parcel.writeInt(verticalScrollDuration)
        parcel.writeInt(verticalScrollDistance)
        parcel.writeInt(horizontalScrollDistance)
        parcel.writeInt(horizontalScrollDuration)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this() {
        // A null string read from the parcel becomes an empty string, so the string fields are
        // never null.
        id = parcel.readString() ?: ""
        userId = parcel.readString() ?: ""
        name = parcel.readString() ?: ""
        clickInterval = parcel.readInt()
        loopTimes = parcel.readInt()
        clickRandomOffsetRadius = parcel.readInt()
        verticalScrollDuration = parcel.readInt()
        verticalScrollDistance = parcel.readInt()
        horizontalScrollDistance = parcel.readInt()
        horizontalScrollDuration = parcel.readInt()
    }

    /**
     * Naming the companion object CREATOR exposes it as the static field that the Parcelable
     * mechanism looks up.
     */
    companion object CREATOR : Parcelable.Creator<Process> {
        override fun createFromParcel(parcel: Parcel): Process {
            return Process(parcel)
        }

        override fun newArray(size: Int): Array<Process?> {
            return arrayOfNulls(size)
        }
    }
}

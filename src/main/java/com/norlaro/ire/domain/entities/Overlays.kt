/*
 * Describes an overlay by its id, title, competitor flag and screen size, and round-trips these
 * values through an Android Parcel.
 */
package com.norlaro.ire.domain.entities

import android.os.Parcel
import android.os.Parcelable

data class Overlays(var id: String, val title: String, val isCompetitor: Boolean,
                    var screenSizeX:Float, var screenSizeY:Float) : Parcelable {
    /**
     * Each read must match writeToParcel's order, because changing one side alone shifts every
     * later read. A null id or title throws on its non-null assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readFloat(),
        parcel.readFloat()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        // isCompetitor goes out as 1 or 0 and is read back as true for any nonzero value.
        parcel.writeInt(if (isCompetitor) 1 else 0)
        parcel.writeFloat(screenSizeX)
        parcel.writeFloat(screenSizeY)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Overlays> {
        override fun createFromParcel(parcel: Parcel): Overlays {
            return Overlays(parcel)
        }

        override fun newArray(size: Int): Array<Overlays?> {
            return arrayOfNulls(size)
        }
    }
}

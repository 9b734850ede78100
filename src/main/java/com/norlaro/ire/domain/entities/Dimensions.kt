/*
 * Carries width, height, orientation and shelf values between Android components by writing them
 * to a Parcel and rebuilding them from one through CREATOR.
 */
package com.norlaro.ire.domain.entities

import android.os.Parcel
import android.os.Parcelable

data class Dimensions(var width: Double,
                      var height: Double,
                      val isVertical: Boolean = false,
                      val numberOfShelves: Int,
                      val shelfSeparatorHeight: Int,
                      val shelfHeight: Double) : Parcelable {
    /**
     * Reads values in exactly the order writeToParcel writes them; isVertical comes back from an
     * int, so any nonzero value means true.
     */
    constructor(parcel: Parcel) : this(
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readDouble())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(width)
        parcel.writeDouble(height)
        parcel.writeInt(if (isVertical) 1 else 0)
        parcel.writeInt(numberOfShelves)
        parcel.writeInt(shelfSeparatorHeight)
        parcel.writeDouble(shelfHeight)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable requires this companion to be named CREATOR so the framework can find it and
     * rebuild Dimensions objects.
     */
    companion object CREATOR : Parcelable.Creator<Dimensions> {
        override fun createFromParcel(parcel: Parcel): Dimensions {
            return Dimensions(parcel)
        }

        override fun newArray(size: Int): Array<Dimensions?> {
            return arrayOfNulls(size)
        }
    }
}

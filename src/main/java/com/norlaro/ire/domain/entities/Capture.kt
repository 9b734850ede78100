/*
 * Groups a capture id, its images and an average processing time. In the parcel these are written
 * as the id, the image count, each image's fields in list order, and then the long.
 */
package com.norlaro.ire.domain.entities

import android.os.Parcel
import android.os.Parcelable

data class Capture(val id: String, val images: List<CapturedImage>, val averageProcessingTime: Long) : Parcelable {
    /**
     * readString()!! throws NullPointerException if a null id was read. List(n) calls
     * createFromParcel n times in sequence, and a count of 0 gives an empty list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        List(parcel.readInt()) { CapturedImage.CREATOR.createFromParcel(parcel) },
        parcel.readLong())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(images.size)
        images.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeLong(averageProcessingTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Capture> {
        override fun createFromParcel(parcel: Parcel): Capture {
            return Capture(parcel)
        }

        override fun newArray(size: Int): Array<Capture?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Describes one captured image by its path, categories, SKU strings, location text, location
 * source and pixel size, written to a Parcel and read back field by field in the same order.
 */
package com.norlaro.ire.domain.entities

import android.os.Parcel
import android.os.Parcelable

/**
 * latLong and latLongSource default to empty strings only for direct Kotlin calls, since the
 * parcel constructor always passes every argument.
 */
data class CapturedImage(var imagePath: String,
                         var categories: List<Category>,
                         var skus: List<String>,
                         var latLong: String = "",
                         var latLongSource: String = "",
                         val width: Int,
                         val height: Int) : Parcelable {
    /**
     * The categories are read as a count followed by that many Category entries, matching
     * writeToParcel. createStringArrayList pairs with writeStringList. Each !! throws if a null
     * was read where a value is required.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        List(parcel.readInt()) { Category.CREATOR.createFromParcel(parcel) },
        parcel.createStringArrayList()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imagePath)
        parcel.writeInt(categories.size)
        categories.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeStringList(skus)
        parcel.writeString(latLong)
        parcel.writeString(latLongSource)
        parcel.writeInt(width)
        parcel.writeInt(height)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CapturedImage> {
        override fun createFromParcel(parcel: Parcel): CapturedImage {
            return CapturedImage(parcel)
        }

        override fun newArray(size: Int): Array<CapturedImage?> {
            return arrayOfNulls(size)
        }
    }
}

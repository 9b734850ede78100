/*
 * Pairs a product id with an x and y position as floats and moves it through a Parcel, writing the
 * id, then x, then y, and reading them back in that order.
 */
package com.norlaro.ire.domain.entities

import android.os.Parcel
import android.os.Parcelable

// Provide a convenient way to map a product id to a coordinate
data class ProductCoordinate(val productId: String,
                             val xcoordinate: Float,
                             val ycoordinate: Float) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productId)
        parcel.writeFloat(xcoordinate)
        parcel.writeFloat(ycoordinate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductCoordinate> {
        override fun createFromParcel(parcel: Parcel): ProductCoordinate {
            // The id is read with !!, and the floats are read x first, then y, so reordering
            // either side would silently swap the axes.
            return ProductCoordinate(
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readFloat()
            )
        }

        override fun newArray(size: Int): Array<ProductCoordinate?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds one captured price for a product, with its local image URI, an optional image URL and an
 * optional edited price, and converts it to and from an Android Parcel. createFromParcel must read
 * strings in exactly the order writeToParcel writes them, because the parcel stores no field
 * names.
 */
package com.norlaro.ire.domain.entities

import android.os.Parcel
import android.os.Parcelable

data class PriceReport(val productId: String,
                       var imageUri: String,
                       var imageUrl: String? = null,
                       val originalPriceCaptured: String,
                       val editedPriceCaptured: String? = null) : Parcelable {

    companion object CREATOR : Parcelable.Creator<PriceReport> {
        override fun createFromParcel(parcel: Parcel): PriceReport {
            // productId, imageUri and originalPriceCaptured are read with !!, so a parcel holding
            // null in those slots throws a NullPointerException.
            return PriceReport(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<PriceReport?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productId)
        parcel.writeString(imageUri)
        parcel.writeString(imageUrl)
        parcel.writeString(originalPriceCaptured)
        parcel.writeString(editedPriceCaptured)
    }

    override fun describeContents(): Int {
        return 0
    }
}

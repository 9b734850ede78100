/*
 * Holds one product's catalogue data plus an optional recognition confidence and flattens it into
 * an Android Parcel so it can pass between components; the Parcel constructor and writeToParcel
 * must read and write the same fields in the same order, with Dimensions nested inline between
 * them.
 */
package com.norlaro.ire.domain.entities

import android.os.Parcel
import android.os.Parcelable

data class ProductInfo(
      val productId: String,
      val isCompetitor: Boolean,
      val imageUrl: String?,
      val name: String,
      val ean: String,
      val expectedLabel: String,
      val categoryId: String,
      val customerCode: String,
      val dimensions: Dimensions,
      var confidence: Float? = 0f
) : Parcelable {

    /**
     * Reads fields in writeToParcel's order; the !! on each non-null string throws
     * NullPointerException if the parcel held null there, so imageUrl is the only string that may
     * come back null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            Dimensions.CREATOR.createFromParcel(parcel),
            // a leading int flags whether the confidence value is present
            if (parcel.readInt() == 0) null else parcel.readFloat()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productId)
        parcel.writeInt(if (isCompetitor) 1 else 0)
        parcel.writeString(imageUrl)
        parcel.writeString(name)
        parcel.writeString(ean)
        parcel.writeString(expectedLabel)
        parcel.writeString(categoryId)
        parcel.writeString(customerCode)
        dimensions.writeToParcel(parcel, flags)
        // Copied into a local because confidence is a var, so Kotlin cannot smart-cast the
        // property itself after the null check.
        val confidence = this.confidence
        if (confidence == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(confidence)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductInfo> {
        override fun createFromParcel(parcel: Parcel): ProductInfo {
            return ProductInfo(parcel)
        }

        override fun newArray(size: Int): Array<ProductInfo?> {
            return arrayOfNulls(size)
        }
    }

}

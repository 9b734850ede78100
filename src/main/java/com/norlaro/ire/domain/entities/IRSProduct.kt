/*
 * Holds one product's identity, optional category, presence flag, face count and share of space,
 * and flattens it into an Android Parcel and back so it can be passed between components.
 */
package com.norlaro.ire.domain.entities

import android.os.Parcel
import android.os.Parcelable

data class IRSProduct(val productID: String, val productName: String,
                      val categoryID: String?, val categoryName: String?,
                      val presence: Boolean = false, val facesCount: Int = 0,
                      var shareOfSpace: Double = 0.0) : Parcelable {
  /**
   * Reads the fields in exactly the order writeToParcel writes them. A null productID or
   * productName in the parcel fails the non-null assertion and throws.
   */
  constructor(parcel: Parcel) : this(
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString(),
      parcel.readString(),
      parcel.readInt() != 0,
      parcel.readInt(),
      parcel.readDouble()) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(productID)
    parcel.writeString(productName)
    parcel.writeString(categoryID)
    parcel.writeString(categoryName)
    // The Boolean is written as 1 or 0, and the constructor reads any nonzero value as true.
    parcel.writeInt(if (presence) 1 else 0)
    parcel.writeInt(facesCount)
    parcel.writeDouble(shareOfSpace)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<IRSProduct> {
    override fun createFromParcel(parcel: Parcel): IRSProduct {
      return IRSProduct(parcel)
    }

    override fun newArray(size: Int): Array<IRSProduct?> {
      return arrayOfNulls(size)
    }
  }
}

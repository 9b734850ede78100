/*
 * Describes a product seen on a shelf, with its presence, face count, share of space, competitor
 * flag and captured price, and converts it to and from an Android Parcel. createFromParcel reads
 * values in exactly the order writeToParcel writes them, since the parcel stores no field names.
 */
package com.norlaro.ire.domain.entities

import android.os.Parcel
import android.os.Parcelable

// Representation of a model to convey what a facing product looks like
data class Product(val productID: String,
                   val productName: String,
                   val categoryID: String?,
                   val categoryName: String?,
                   val presence: Boolean = false,
                   val facesCount: Int = 0,
                   var shareOfSpace: Double = 0.0,
                   var isCompetitor: Boolean = false,
                   var price: String? = null,
                   var priceEdited: Boolean = false

) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productID)
        parcel.writeString(productName)
        parcel.writeString(categoryID)
        parcel.writeString(categoryName)
        // Booleans are stored as ints, 1 for true and 0 for false, and the reader treats any
        // nonzero int as true.
        parcel.writeInt(if (presence) 1 else 0)
        parcel.writeInt(facesCount)
        parcel.writeDouble(shareOfSpace)
        parcel.writeInt(if (isCompetitor) 1 else 0)
        parcel.writeString(price)
        parcel.writeInt(if (priceEdited) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product {
            // productID and productName are forced non-null with !!, while categoryID,
            // categoryName and price stay nullable, so a null written for them comes back as null.
            return Product(
                parcel.readString()!!, parcel.readString()!!, parcel.readString(),
                    parcel.readString(), parcel.readInt() != 0,
                    parcel.readInt(), parcel.readDouble(), parcel.readInt() != 0,
                    parcel.readString(), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<Product?> {
            return arrayOfNulls(size)
        }
    }
}

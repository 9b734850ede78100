/*
 * Holds a shelf's two float measurements and its product coordinates, and flattens them into an
 * Android Parcel and back. writeToParcel and createFromParcel must use the same layout: two
 * floats, a product count, then each product in order.
 */
package com.norlaro.ire.domain.entities

import android.os.Parcel
import android.os.Parcelable

data class Shelf(
    val height: Float,
    val shelfSeparatorHeight: Float,
    val products: List<ProductCoordinate>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(height)
        parcel.writeFloat(shelfSeparatorHeight)
        // The count tells createFromParcel how many products to read, so an empty list writes 0
        // and reads back as an empty list.
        parcel.writeInt(products.size)
        for (product in products) {
            product.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<Shelf> {
        override fun createFromParcel(parcel: Parcel): Shelf {
            val height = parcel.readFloat()
            val shelfSeparatorHeight = parcel.readFloat()
            val listSize = parcel.readInt()
            val productsList = mutableListOf<ProductCoordinate>()
            repeat(listSize) {
                productsList.add(ProductCoordinate.CREATOR.createFromParcel(parcel))
            }
            return Shelf(height, shelfSeparatorHeight, productsList)
        }

        override fun newArray(size: Int): Array<Shelf?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Pairs a category id with its name. writeToParcel writes them as two strings, and
 * createFromParcel reads them back in the same order.
 */
package com.norlaro.ire.domain.entities

import android.os.Parcel
import android.os.Parcelable

data class Category(val id: String, val name: String): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    companion object CREATOR: Parcelable.Creator<Category>{
        override fun createFromParcel(parcel: Parcel): Category {
            // Arguments are evaluated left to right, so the first string read becomes id. A null
            // read throws NullPointerException.
            return Category(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Category?> {
            return arrayOfNulls(size)
        }

    }
}

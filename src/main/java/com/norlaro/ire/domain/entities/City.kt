/*
 * Holds a city id and name, both nullable, written to a Parcel as two strings and read back in the
 * same order.
 */
package com.norlaro.ire.domain.entities

import android.os.Parcel
import android.os.Parcelable

data class City(val id: String?, val name: String?): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    companion object CREATOR: Parcelable.Creator<City>{
        override fun createFromParcel(parcel: Parcel): City {
            // No !! is used here, so a null written for either field reads back as null.
            return City(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<City?> {
            return arrayOfNulls(size)
        }

    }
}

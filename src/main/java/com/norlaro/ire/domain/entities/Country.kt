package com.norlaro.ire.domain.entities

import android.os.Parcel
import android.os.Parcelable

data class Country(val id: String?, val name: String?): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    companion object CREATOR: Parcelable.Creator<Country>{
        override fun createFromParcel(parcel: Parcel): Country {
            return Country(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Country?> {
            return arrayOfNulls(size)
        }

    }
}

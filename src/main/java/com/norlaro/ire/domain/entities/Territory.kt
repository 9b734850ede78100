/*
 * Wraps a nullable id and name, and writes them to an Android Parcel and rebuilds them from it.
 */
package com.norlaro.ire.domain.entities

import android.os.Parcel
import android.os.Parcelable

data class Territory(val id: String?, val name: String?): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    companion object CREATOR: Parcelable.Creator<Territory>{
        override fun createFromParcel(parcel: Parcel): Territory {
            // Reads must follow the write order, id then name, because a Parcel stores no field
            // labels.
            return Territory(parcel.readString(), parcel.readString())

        }

        override fun newArray(size: Int): Array<Territory?> {
            return arrayOfNulls(size)
        }

    }
}

/*
 * Carries a nullable id and name through an Android Parcel as two strings.
 */
package com.norlaro.ire.domain.entities

import android.os.Parcel
import android.os.Parcelable

data class State(val id: String?, val name: String?): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    companion object CREATOR: Parcelable.Creator<State>{
        override fun createFromParcel(parcel: Parcel): State {
            // Arguments are evaluated left to right, so the first string read becomes id, which
            // matches the write order.
            return State(parcel.readString(), parcel.readString())

        }

        override fun newArray(size: Int): Array<State?> {
            return arrayOfNulls(size)
        }

    }
}

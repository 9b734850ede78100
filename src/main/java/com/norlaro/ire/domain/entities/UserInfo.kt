/*
 * Holds a user's nullable id, name and login, and passes them through an Android Parcel as three
 * strings.
 */
package com.norlaro.ire.domain.entities

import android.os.Parcel
import android.os.Parcelable

data class UserInfo(val id: String?, val name: String?, val login: String?): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(login)
    }

    companion object CREATOR: Parcelable.Creator<UserInfo>{
        override fun createFromParcel(parcel: Parcel): UserInfo {
            // Each readString call takes the next string, so left-to-right argument order restores
            // id, name and login exactly as they were written.
            return UserInfo(parcel.readString(), parcel.readString(), parcel.readString())

        }

        override fun newArray(size: Int): Array<UserInfo?> {
            return arrayOfNulls(size)
        }

    }
}

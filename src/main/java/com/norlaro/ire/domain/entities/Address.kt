/*
 * Holds an address whose city, state, country and coordinates may each be missing, and moves it
 * through an Android Parcel. writeToParcel writes the id string first. Then, for each of city,
 * state and country, it writes a presence int followed by that object's own fields. Last, for each
 * coordinate, it writes a presence int followed by the double. The parcel constructor reads back
 * in exactly this order, and CREATOR sends unparceling through it.
 */
package com.norlaro.ire.domain.entities

import android.os.Parcel
import android.os.Parcelable

data class Address(val addressId: String?, val city: City?, val state: State?, val country: Country?,
                   val longitude: Double?, val latitude: Double?) : Parcelable {
    /**
     * Reads must follow the write order. If city is null, only a 0 was written for it, so the next
     * int read is the state's flag.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else City.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else State.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Country.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble())

    /**
     * Each optional value is preceded by a 0/1 presence flag, as in PlanogramResults.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addressId)
        listOf(city, state, country).forEach {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        listOf(longitude, latitude).forEach {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // At this point it is smart-cast to Double, since the null case was handled above.
                parcel.writeDouble(it)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Address> {
        override fun createFromParcel(parcel: Parcel): Address {
            return Address(parcel)
        }

        override fun newArray(size: Int): Array<Address?> {
            return arrayOfNulls(size)
        }
    }
}

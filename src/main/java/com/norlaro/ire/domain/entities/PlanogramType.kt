/*
 * Enumerates planogram kinds and parcels each one as its name string.
 */
package com.norlaro.ire.domain.entities

import android.os.Parcel
import android.os.Parcelable

enum class PlanogramType : Parcelable {
    planogram,
    free;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<PlanogramType> {
        override fun createFromParcel(parcel: Parcel): PlanogramType {
            // valueOf throws IllegalArgumentException for a name that matches no constant, and the
            // !! throws on a null string.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PlanogramType?> {
            return arrayOfNulls(size)
        }
    }
}

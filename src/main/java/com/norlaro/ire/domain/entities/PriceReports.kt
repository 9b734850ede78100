/*
 * Carries a list of PriceReport values through a Parcel by writing the count first and then each
 * report in order. Reading takes that count and rebuilds the same number of reports.
 */
package com.norlaro.ire.domain.entities

import android.os.Parcel
import android.os.Parcelable

data class PriceReports(val priceReports: List<PriceReport>) : Parcelable {

    companion object CREATOR : Parcelable.Creator<PriceReports> {
        override fun createFromParcel(parcel: Parcel): PriceReports {
            // Read size
            val size = parcel.readInt()
            val list = ArrayList<PriceReport>(size)
            // Each report reads its own five slots from the shared parcel, so reports come back in
            // write order; a count of zero yields an empty list.
            repeat(size) {
                list.add(PriceReport.createFromParcel(parcel))
            }
            return PriceReports(list)
        }

        override fun newArray(size: Int): Array<PriceReports?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.let {
            val list = priceReports
            it.writeInt(list.size)
            list.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}

/*
 * Enumerates the two share-of-shelf measures, linear and faces, and passes them through Parcels by
 * constant name.
 */
package com.norlaro.ire.domain.entities

import android.os.Parcel
import android.os.Parcelable

enum class ShareOfShelfType : Parcelable {
	linear,
	faces;

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(name)
	}

	companion object CREATOR : Parcelable.Creator<ShareOfShelfType> {
		override fun createFromParcel(parcel: Parcel): ShareOfShelfType {
			// valueOf throws IllegalArgumentException for a name that matches neither constant.
			return ShareOfShelfType.valueOf(parcel.readString()!!)
		}

		override fun newArray(size: Int): Array<ShareOfShelfType?> {
			return arrayOfNulls(size)
		}
	}
}

/*
 * Links photo indices into a grid of neighbours, where each node may point to the photos to its
 * left, above, right and below. The whole linked structure is serialised into one Parcel by
 * recursion.
 */
package com.norlaro.ire.domain.entities

import android.os.Parcel
import android.os.Parcelable

data class PhotoMap(
    var photoIndex: Int = -1,
    var left: PhotoMap? = null,
    var top: PhotoMap? = null,
    var right: PhotoMap? = null,
    var bottom: PhotoMap? = null ) : Parcelable {
    /**
     * Each neighbour is preceded by a 0/1 marker, and on 1 the nested node is read in place by
     * recursion, so left, top, right and bottom must be read in the order they are written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        if (parcel.readInt() == 0){ null } else { PhotoMap.createFromParcel(parcel) },
        if (parcel.readInt() == 0){ null } else { PhotoMap.createFromParcel(parcel) },
        if (parcel.readInt() == 0){ null } else { PhotoMap.createFromParcel(parcel) },
        if (parcel.readInt() == 0){ null } else { PhotoMap.createFromParcel(parcel) } ) {

    }

    /**
     * Each linked node is written in full after its marker, so a node reached by two links is read
     * back as two separate copies. For example, a root with only a right neighbour writes its
     * index, 0, 0, 1, the neighbour's index with four zeros, and then a final 0 for bottom.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.let {
            it.writeInt(photoIndex)
            if (left == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                left?.writeToParcel(it, flags)
            }
            if (top == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                top?.writeToParcel(it, flags)
            }
            if (right == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                right?.writeToParcel(it, flags)
            }
            if (bottom == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                bottom?.writeToParcel(it, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PhotoMap> {
        override fun createFromParcel(parcel: Parcel): PhotoMap {
            return PhotoMap(parcel)
        }

        override fun newArray(size: Int): Array<PhotoMap?> {
            return arrayOfNulls(size)
        }
    }
}

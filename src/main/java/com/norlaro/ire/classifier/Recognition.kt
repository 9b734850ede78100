package com.norlaro.ire.classifier

import android.graphics.RectF
import android.os.Parcel
import android.os.Parcelable

/** A result returned by a Classifier describing what was recognized. */
data class Recognition(
    /**
     * A unique identifier for what has been recognized. Specific to the class, not the instance of
     * the object.
     */
    val id: String,
    /** Display name for the recognition. */
    val title: String,
    /**
     * A sortable score for how good the recognition is relative to others. Higher should be better.
     */
    val confidence: Float,
    /** Location of the recognized object within the source image. */
    val location: RectF,
    /** Predicted Class ID.*/
    val detectedClass: Int = 0,
    /** Shelf Number */
    val shelf: Int = 0,

    /**
     * Internal Use. Index of the image it was recognised in.
     */
    val photoIndex: Int = 0,

    /**
     * Internal Use. Location on Original image.
     */
    var locationOnOriginal: RectF = RectF(0f, 0f, 0f, 0f),

    /**
     * For Yolo Confidence Scores.
     */
    var confidenceList: List<Recognition>? = ArrayList(),

    ) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them, so a change to either must be
     * made in both.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readFloat(),
        parcel.readParcelable(Recognition::class.java.classLoader)!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readParcelable(Recognition::class.java.classLoader)!!,
        if (parcel.readInt() == 0) null else {
            val list = mutableListOf<Recognition>()
            val size = parcel.readInt()
            for (i in 0 until size) {
                // Elements are read with createFromParcel, not readParcelable, because
                // writeToParcel writes them without a class-name header.
                list.add(createFromParcel(parcel))
            }
            list
        },
    ) {
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeFloat(confidence)
        parcel.writeParcelable(location, flags)
        parcel.writeInt(detectedClass)
        parcel.writeInt(shelf)
        parcel.writeInt(photoIndex)
        parcel.writeParcelable(locationOnOriginal, flags)
        // A flag is written first so a null list and an empty list survive the round trip as
        // different values.
        if (confidenceList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(confidenceList!!.size)
            confidenceList!!.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because Android looks up a static field of that name to
     * unparcel the class.
     */
    companion object CREATOR : Parcelable.Creator<Recognition> {
        override fun createFromParcel(parcel: Parcel): Recognition {
            return Recognition(parcel)
        }

        override fun newArray(size: Int): Array<Recognition?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds one titled, scored box with its photo index, edit flags, optional cropped URL and optional
 * list of Recognition scores, and lets it cross Android component boundaries as a Parcelable.
 * writeToParcel emits the fields in a fixed order, and CREATOR.createFromParcel reads them back in
 * that same order, so the two must change together. The nullable list is written as a presence
 * flag and a count, followed by each item through Recognition's own parcel methods.
 */
package com.norlaro.ire.domain.entities

import android.graphics.RectF
import android.os.Parcel
import android.os.Parcelable
import com.norlaro.ire.classifier.Recognition

data class EditedResult(
        val id:String,
        val title:String,
        val confidence:Float,
        val location:RectF,
        val photoIndex:Int = 0,
        val croppedUrl: String? = null,
        val isNoise: Boolean = false,
        val isUserEdit: Boolean = false,
        val originalRecognition:String? = null,
        val editType:EditType = EditType.original,
        val locationOnOriginal:RectF = RectF(0f,0f,0f,0f),
        val isCompetitor: Boolean = false,
        var confidenceList: MutableList<Recognition>? = ArrayList()

):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeFloat(confidence)
        parcel.writeParcelable(location, flags)
        parcel.writeInt(photoIndex)
        parcel.writeString(croppedUrl)
        parcel.writeInt(if (isNoise) 1 else 0)
        parcel.writeInt(if (isUserEdit) 1 else 0)
        parcel.writeString(originalRecognition)
        // The enum is stored by its name and restored with valueOf, which throws if the name
        // matches no constant.
        parcel.writeString(editType.name)
        parcel.writeParcelable(locationOnOriginal, flags)
        parcel.writeInt(if (isCompetitor) 1 else 0)
        // A null list writes only 0; a list of two writes 1, 2, then both records. An empty list
        // writes 1, 0 and reads back as an empty list, not null.
        if (confidenceList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(confidenceList!!.size)
            confidenceList?.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

    }

    companion object CREATOR : Parcelable.Creator<EditedResult> {
        override fun createFromParcel(parcel: Parcel): EditedResult {
            // id and title must not be null here; the !! throws if either was written as null.
            val id = parcel.readString()!!
            val title = parcel.readString()!!
            val confidence = parcel.readFloat()
            // The class loader is passed so readParcelable can resolve RectF; the !! throws if a
            // null rect was written.
            val location = parcel.readParcelable<RectF>(EditedResult::class.java.classLoader)!!
            val photoIndex = parcel.readInt()
            val croppedUrl = parcel.readString()
            val isNoise = parcel.readInt() != 0
            val isUserEdit = parcel.readInt() != 0
            val originalRecognition = parcel.readString()
            val editType = EditType.valueOf(parcel.readString()!!)
            val locationOnOriginal = parcel.readParcelable<RectF>(EditedResult::class.java.classLoader)!!
            val isCompetitor = parcel.readInt() != 0
            val confidenceList = if (parcel.readInt() == 0) {
                null
            } else {
                val count = parcel.readInt()
                // MutableList calls createFromParcel count times in order, and each call consumes
                // one Recognition record from the parcel.
                MutableList(count) {
                    Recognition.CREATOR.createFromParcel(parcel)
                }
            }
            return EditedResult(
                id,
                title,
                confidence,
                location,
                photoIndex,
                croppedUrl,
                isNoise,
                isUserEdit,
                originalRecognition,
                editType,
                locationOnOriginal,
                isCompetitor,
                confidenceList)
        }

        override fun newArray(size: Int): Array<EditedResult?> {
            return arrayOfNulls(size)
        }
    }

}

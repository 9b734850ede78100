/*
 * Describes a recognition model by name, noise labels and the URLs of its model and labels files
 * plus an extra pair, and makes it Parcelable; writeToParcel and the Parcel constructor mirror
 * each other field by field.
 */
package com.norlaro.ire.domain.entities

import android.os.Parcel
import android.os.Parcelable

data class RecognitionModel(val modelName: String?, val noiseLabels: List<String>, val modelUrl: String, val labelsUrl: String, val extraModelUrl: String, val extraLabelsUrl: String) : Parcelable {
    /**
     * Only modelName may be null on read; createStringArrayList and each URL read use !!, so a
     * null list or URL in the parcel throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.createStringArrayList()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(modelName)
        parcel.writeStringList(noiseLabels)
        parcel.writeString(modelUrl)
        parcel.writeString(labelsUrl)
        parcel.writeString(extraModelUrl)
        parcel.writeString(extraLabelsUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecognitionModel> {
        override fun createFromParcel(parcel: Parcel): RecognitionModel {
            return RecognitionModel(parcel)
        }

        override fun newArray(size: Int): Array<RecognitionModel?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Bundles the captured images, an average processing time and the recognitions from a run into one
 * Parcelable; each nested item writes and reads itself through its own writeToParcel and CREATOR,
 * so this class only fixes their order and the list sizes.
 */
package com.norlaro.ire.domain.entities

import android.os.Parcel
import android.os.Parcelable

import com.norlaro.ire.classifier.Recognition

data class RecognitionResults(val capturedImages: List<CapturedImage>, val averageProcessingTime: Long, val recognitions : List<Recognition>) : Parcelable {
    // each list is stored as its size followed by the items, without per-item null markers
    constructor(parcel: Parcel) : this(
        List(parcel.readInt()) { CapturedImage.CREATOR.createFromParcel(parcel) },
        parcel.readLong(),
        List(parcel.readInt()) { Recognition.CREATOR.createFromParcel(parcel) }
    ) {
    }

    /**
     * Sizes must precede items because the reader calls createFromParcel exactly size times;
     * writing 2 images and 3 recognitions yields 2, image, image, time, 3, then three
     * recognitions.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(capturedImages.size)
        for (image in capturedImages) {
            image.writeToParcel(parcel, flags)
        }
        parcel.writeLong(averageProcessingTime)
        parcel.writeInt(recognitions.size)
        for (recognition in recognitions) {
            recognition.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecognitionResults> {
        override fun createFromParcel(parcel: Parcel): RecognitionResults {
            return RecognitionResults(parcel)
        }

        override fun newArray(size: Int): Array<RecognitionResults?> {
            return arrayOfNulls(size)
        }
    }
}

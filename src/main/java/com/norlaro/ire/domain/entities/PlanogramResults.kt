/*
 * Holds the results of a planogram check (recognition lists, products, planned and total figures,
 * customer and location data, device and library version strings) and copies them through an
 * Android Parcel. writeToParcel writes the fields in a fixed order, and the secondary constructor
 * reads them back in that same order. Nullable objects and nullable numbers are written with an
 * int flag in front (0 for absent, 1 for present), and lists are written with their size in front.
 * CREATOR passes the Parcel to that constructor, so a new field has to be added at the same
 * position on both sides.
 */
package com.norlaro.ire.domain.entities

import android.os.Parcel
import android.os.Parcelable
import com.norlaro.ire.classifier.Recognition

/**
 * As a data class, equals, hashCode and copy cover every constructor property, including the
 * mutable priceReports, so assigning it changes the object's hash.
 */
data class PlanogramResults(
    val version: Int = 1,
    val planogram: Planogram,
    val bitmaps: List<String>,
    val photoMap: PhotoMap?,
    val otherResults: List<Recognition>,
    val originalResults: List<Recognition>,
    val editedResults: List<EditedResult>,
    val recognitions: List<Recognition?>,
    val capture: Capture?,
    val user: UserInfo?,
    val products: List<IRSProduct>,
    val plannedSOS: Double?,
    val plannedSKU: Int?,
    val plannedFaces: Int?,
    val totalSOS: Double,
    val customer: CustomerInfo?,
    val companyId: String?,
    val address: Address?,
    val territory: Territory?,
    val totalPictures: Int = 0,
    val totalSKUs: Int = 0,
    val distinctSKUs: Int = 0,
    val totalCategories: Int = 0,
    val categories: Int = 0,
    val environment: Int?,
    val osVersion: String,
    val deviceModel: String,
    val visionLibVersion: String,
    val wtmVersion: String?,
    val osType: String = "Android",
    var priceReports: PriceReports? = null

) : Parcelable {
    /**
     * Each argument reads the Parcel in turn, in the order writeToParcel wrote it. The nullable
     * numbers plannedSOS, plannedSKU, plannedFaces and environment are each read as a flag
     * followed by the value only when the flag is not 0. The !! calls depend on the writer never
     * putting null into the non-null list and string properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        Planogram.CREATOR.createFromParcel(parcel),
        parcel.createStringArrayList()!!,
        parcel.readInt().let {
            // Any flag value other than 0 counts as present and leads to reading a PhotoMap.
            if (it == 0) {
                null
            } else {
                PhotoMap.CREATOR.createFromParcel(parcel)
            }
        },
        mutableListOf<Recognition>().also {
            // The size written in front of the list sets the loop count, so a size of 0 gives an
            // empty list and no element reads.
            val size = parcel.readInt()

            for (i in 0 until size) {
                it.add(Recognition.CREATOR.createFromParcel(parcel))
            }
        },
        mutableListOf<Recognition>().also {
            val size = parcel.readInt()

            for (i in 0 until size) {
                it.add(Recognition.CREATOR.createFromParcel(parcel))
            }
        },
        mutableListOf<EditedResult>().also {
            val size = parcel.readInt()

            for (i in 0 until size) {
                it.add(EditedResult.CREATOR.createFromParcel(parcel))
            }
        },
        mutableListOf<Recognition?>().also {
            // Here each element has its own flag. For example, [r1, null, r2] arrives as 3, 1, r1,
            // 0, 1, r2.
            val size = parcel.readInt()

            for (i in 0 until size) {
                it.add(
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        Recognition.CREATOR.createFromParcel(parcel)
                    }
                )
            }
        },
        parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                Capture.CREATOR.createFromParcel(parcel)
            }
        },
        parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                UserInfo.CREATOR.createFromParcel(parcel)
            }
        },
        mutableListOf<IRSProduct>().also {
            val size = parcel.readInt()

            for (i in 0 until size) {
                it.add(IRSProduct.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readDouble(),
        parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                CustomerInfo.CREATOR.createFromParcel(parcel)
            }
        },
        parcel.readString(),
        parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                Address.CREATOR.createFromParcel(parcel)
            }
        },
        parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                Territory.CREATOR.createFromParcel(parcel)
            }
        },
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        if (parcel.readInt() != 0) {
            // priceReports is both written and read last, so nothing after it depends on its
            // position.
            PriceReports.CREATOR.createFromParcel(parcel)
        } else null
    )

    /**
     * 0 means the written contents carry no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the constructor's read order field for field, because a Parcel
     * has no field names to realign a mismatched read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.version)
        // planogram is non-null, so it is written with no flag and the constructor reads it
        // unconditionally.
        this.planogram.writeToParcel(parcel, flags)
        // writeStringList writes a count followed by the strings, which createStringArrayList
        // reads back as a list.
        parcel.writeStringList(this.bitmaps)
        this.photoMap.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        this.otherResults.let {
            parcel.writeInt(it.size)

            for (result in it) {
                result.writeToParcel(parcel, flags)
            }
        }
        this.originalResults.let {
            parcel.writeInt(it.size)

            for (result in it) {
                result.writeToParcel(parcel, flags)
            }
        }
        this.editedResults.let {
            parcel.writeInt(it.size)

            for (result in it) {
                result.writeToParcel(parcel, flags)
            }
        }
        // Only this list may hold nulls, so only its elements get a per-element presence flag.
        this.recognitions.let {
            parcel.writeInt(it.size)

            for (result in it) {
                if (result == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    result.writeToParcel(parcel, flags)
                }
            }
        }
        this.capture.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        this.user.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        this.products.let {
            parcel.writeInt(it.size)

            for (product in it) {
                product.writeToParcel(parcel, flags)
            }
        }
        // For example, 12.5 is written as 1 and then 12.5, while null is written as a single 0
        // with no double after it.
        this.plannedSOS.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(it)
            }
        }
        this.plannedSKU.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        this.plannedFaces.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        // totalSOS is non-null, so it has no flag and is read back with a plain readDouble.
        parcel.writeDouble(this.totalSOS)
        this.customer.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        // writeString can carry null itself, so companyId needs no flag, and readString on the
        // other side returns the null.
        parcel.writeString(this.companyId)
        this.address.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        this.territory.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        // The five counts are read back by five positional readInt calls, so swapping two of them
        // here would silently exchange their values without any error.
        parcel.writeInt(this.totalPictures)
        parcel.writeInt(this.totalSKUs)
        parcel.writeInt(this.distinctSKUs)
        parcel.writeInt(this.totalCategories)
        parcel.writeInt(this.categories)
        this.environment.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        parcel.writeString(this.osVersion)
        parcel.writeString(this.deviceModel)
        parcel.writeString(this.visionLibVersion)
        // wtmVersion may be null, which is why the constructor reads it without the !! used on the
        // other strings.
        parcel.writeString(this.wtmVersion)
        parcel.writeString(this.osType)
        // The constructor reads this last flag with a plain if, using the same rule of treating 0
        // as null.
        this.priceReports.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that the Parcelable
     * framework looks up.
     */
    companion object CREATOR : Parcelable.Creator<PlanogramResults> {
        override fun createFromParcel(parcel: Parcel): PlanogramResults {
            return PlanogramResults(parcel)
        }

        /**
         * arrayOfNulls returns an array of the requested size with every slot set to null.
         */
        override fun newArray(size: Int): Array<PlanogramResults?> {
            return arrayOfNulls(size)
        }
    }

}

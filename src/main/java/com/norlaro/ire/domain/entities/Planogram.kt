/*
 * Holds one planogram's definition, with its shelves, categories, recognition model and product
 * catalogue, and derives a space method and unit from its share-of-shelf setting and type. It is
 * an Android Parcelable: writeToParcel and the CREATOR use one fixed field sequence, with each
 * list prefixed by its size, so both sides must change together.
 */
package com.norlaro.ire.domain.entities

import android.os.Parcel
import android.os.Parcelable
import com.norlaro.ire.domain.entities.enums.SpaceOccupiedShelfMethod
import com.norlaro.ire.domain.entities.enums.SpaceUnit

data class Planogram(
        val planogramId: String,
        val planogramType: PlanogramType,
        val mc1PlanogramId: String?,
        val planogramName: String,
        val planogramDescription: String,
        val dimensions: Dimensions,
        val shareOfShelfType: String?,
        val shelfs: List<Shelf>,
        val categories: List<Category>,
        val model: RecognitionModel,
        val products: List<ProductInfo>
                ) : Parcelable {

    /**
     * A shareOfShelfType equal to the faces constant, in any letter case, wins over the planogram
     * type; null or any other value falls back to free or fixed linear measuring, so a free
     * planogram with "FACES" still gets FACE.
     */
    fun getSpaceMethod(): SpaceOccupiedShelfMethod {
        val shelfType = shareOfShelfType?.lowercase()

        return when {
            shelfType == ShareOfShelfType.faces.name -> SpaceOccupiedShelfMethod.FACE
            planogramType == PlanogramType.free -> SpaceOccupiedShelfMethod.LINEAR_FREE
            else -> SpaceOccupiedShelfMethod.LINEAR_FIXED
        }
    }


    /**
     * Uses the same decision order as getSpaceMethod, so FACE pairs with FACES, LINEAR_FREE with
     * PX and LINEAR_FIXED with CM.
     */
    fun getSpaceUnit(): SpaceUnit {
        val shelfType = shareOfShelfType?.lowercase()

        return when {
            shelfType == ShareOfShelfType.faces.name -> SpaceUnit.FACES
            planogramType == PlanogramType.free -> SpaceUnit.PX
            else -> SpaceUnit.CM
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here is the parcel layout; createFromParcel must read in exactly this
     * sequence or every later field is misread.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(planogramId)
        planogramType.writeToParcel(parcel, flags)
        parcel.writeString(mc1PlanogramId)
        parcel.writeString(planogramName)
        parcel.writeString(planogramDescription)
        dimensions.writeToParcel(parcel, flags)
        parcel.writeString(shareOfShelfType)

        // Each list is written as its element count followed by the elements, and the reader uses
        // that count as its loop bound.
        parcel.writeInt(shelfs.size)
        shelfs.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(categories.size)
        categories.forEach { it.writeToParcel(parcel, flags) }

        model.writeToParcel(parcel, flags)

        parcel.writeInt(products.size)
        products.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object CREATOR : Parcelable.Creator<Planogram> {
        override fun createFromParcel(parcel: Parcel): Planogram {
            // Only mc1PlanogramId and shareOfShelfType may be null; the other strings are asserted
            // non-null and throw if a null was written.
            val planogramId = parcel.readString()!!
            val planogramType = PlanogramType.CREATOR.createFromParcel(parcel)!!
            val mc1PlanogramId = parcel.readString()
            val planogramName = parcel.readString()!!
            val planogramDescription = parcel.readString()!!
            val dimensions = Dimensions.CREATOR.createFromParcel(parcel)!!
            val shareOfShelfType = parcel.readString()

            val shelfs = mutableListOf<Shelf>()
            // The count is read once, when the range is built, before the loop reads any Shelf,
            // which matches the size-then-elements layout.
            for (i in 0 until parcel.readInt())
                shelfs.add(Shelf.CREATOR.createFromParcel(parcel)!!)

            val categories = mutableListOf<Category>()
            for (i in 0 until parcel.readInt())
                categories.add(Category.CREATOR.createFromParcel(parcel)!!)

            val model = RecognitionModel.CREATOR.createFromParcel(parcel)

            val products = mutableListOf<ProductInfo>()
            for (i in 0 until parcel.readInt())
                products.add(ProductInfo.CREATOR.createFromParcel(parcel)!!)

            return Planogram(
                    planogramId,
                    planogramType,
                    mc1PlanogramId,
                    planogramName,
                    planogramDescription,
                    dimensions,
                    shareOfShelfType,
                    shelfs,
                    categories,
                    model,
                    products
            )
        }

        override fun newArray(size: Int): Array<Planogram?> {
            return arrayOfNulls(size)
        }

    }
}

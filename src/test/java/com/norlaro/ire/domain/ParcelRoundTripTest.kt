package com.norlaro.ire.domain

import android.os.Parcel
import android.os.Parcelable
import com.norlaro.ire.domain.entities.Address
import com.norlaro.ire.domain.entities.Capture
import com.norlaro.ire.domain.entities.CapturedImage
import com.norlaro.ire.domain.entities.Category
import com.norlaro.ire.domain.entities.City
import com.norlaro.ire.domain.entities.CustomerInfo
import com.norlaro.ire.domain.entities.EditType
import com.norlaro.ire.domain.entities.EditedResult
import com.norlaro.ire.domain.entities.IRSProduct
import com.norlaro.ire.domain.entities.PlanogramResults
import com.norlaro.ire.domain.entities.State
import com.norlaro.ire.domain.entities.UserInfo
import com.norlaro.ire.recognition
import com.norlaro.ire.testPlanogram
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ParcelRoundTripTest {

    private fun <T : Parcelable> roundTrip(value: T, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        value.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel).also { assertEquals("parcel fully read", parcel.dataSize(), parcel.dataPosition()) }
    }

    @Test
    fun planogramComesBackEqual() {
        val planogram = testPlanogram()
        assertEquals(planogram, roundTrip(planogram, com.norlaro.ire.domain.entities.Planogram.CREATOR))
    }

    @Test
    fun planogramResultsComeBackEqualWithNullsAndNestedValues() {
        val image = CapturedImage("/p/0.jpg", listOf(Category("c1", "Cereal")), listOf("a"), "1.0,2.0", "gps", width = 640, height = 480)
        val results = PlanogramResults(
            planogram = testPlanogram(), bitmaps = listOf("/p/0.jpg"), photoMap = null,
            otherResults = listOf(), originalResults = listOf(recognition("a", 0f, 5f)),
            editedResults = listOf(EditedResult("a", "a", 0.5f, recognition("a", 0f, 5f).location, photoIndex = 1, editType = EditType.new, confidenceList = null)),
            recognitions = listOf(null, recognition("b", 20f, 5f)),
            capture = Capture("c", listOf(image), 120L), user = UserInfo("u", null, "login"),
            products = listOf(IRSProduct("a", "Product a", "c1", "Cereal", true, 2, 0.5)),
            plannedSOS = null, plannedSKU = 3, plannedFaces = null, totalSOS = 0.5,
            customer = CustomerInfo("cu", null, null, listOf("k1", "k2")), companyId = null,
            address = Address("ad", City(null, "Porto"), State("s", null), null, 8.6, null),
            territory = null, environment = null, osVersion = "15", deviceModel = "Robolectric",
            visionLibVersion = "1.0.0", wtmVersion = null)

        assertEquals(results, roundTrip(results, PlanogramResults.CREATOR))
    }
}

/*
 * Writes a Planogram and a PlanogramResults to a Parcel and reads them back through their CREATOR,
 * checking equality and that reading took every written byte.
 */
package com.norlaro.ire.domain

import android.os.Parcel
import android.os.Parcelable
import com.norlaro.ire.domain.entities.PlanogramResults
import com.norlaro.ire.testPlanogram
import com.norlaro.ire.testResults
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ParcelRoundTripTest {

    private fun <T : Parcelable> roundTrip(value: T, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        value.writeToParcel(parcel, 0)
        // Rewinds to the start. Without this, createFromParcel would begin reading past the
        // written data.
        parcel.setDataPosition(0)
        // Position equal to size means the reader consumed exactly what the writer put. A field
        // written but never read fails here even when the values compare equal.
        return creator.createFromParcel(parcel).also { assertEquals("parcel fully read", parcel.dataSize(), parcel.dataPosition()) }
    }

    @Test
    fun planogramComesBackEqual() {
        val planogram = testPlanogram()
        assertEquals(planogram, roundTrip(planogram, com.norlaro.ire.domain.entities.Planogram.CREATOR))
    }

    @Test
    fun planogramResultsComeBackEqualWithNullsAndNestedValues() {
        // testResults carries null fields, a null list entry and nested entities, so each of them
        // must survive the round trip.
        val results = testResults("/p/0.jpg")

        assertEquals(results, roundTrip(results, PlanogramResults.CREATOR))
    }
}

/*
 * Checks that decode turns raw detector rows into boxes in bitmap pixels, scored by objectness
 * times the best label score, dropped below 0.25 and with overlaps of one label suppressed.
 */
package com.norlaro.ire.classifier

import android.graphics.RectF
import java.nio.ByteBuffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class YoloV5ClassifierTest {

    /**
     * With two labels each row has seven columns: four box values, objectness, then one score for
     * "product" and one for "price".
     */
    private val detector = YoloV5Classifier.create(ByteBuffer.wrap("0000TFL3".toByteArray()), listOf("product", "price"), false, 640)

    @Test
    fun rowsBecomeBitmapBoxesScoredByObjectnessTimesTheBestLabelAndOverlapsOfOneLabelAreSuppressed() {
        // x, y, w, h (centre and size, 0..1), objectness, one score per label
        val rows = arrayOf(
            floatArrayOf(0.5f, 0.5f, 0.25f, 0.5f, 1f, 0.25f, 0.75f),
            floatArrayOf(0.5625f, 0.5f, 0.25f, 0.5f, 1f, 0.25f, 0.5f),   // IoU 0.6 with the first, same label
            floatArrayOf(0.5625f, 0.5f, 0.25f, 0.5f, 1f, 0.625f, 0.25f), // the same place, other label
            floatArrayOf(0.125f, 0.25f, 0.25f, 0.5f, 0.75f, 0.25f, 0.5f),
            floatArrayOf(0.875f, 0.75f, 0.25f, 0.5f, 0.5f, 0.25f, 0.25f)) // 0.125, below 0.25

        // On a 200 x 100 bitmap the first row's centre (0.5, 0.5) and size (0.25, 0.5) become x
        // 100 ± 25 and y 50 ± 25, the box 75, 25, 125, 75 checked below.
        val boxes = detector.decode(rows, 200, 100)

        // Kept boxes come highest first: 1 x 0.75 price, 1 x 0.625 product, 0.75 x 0.5 = 0.375
        // price. The second row is suppressed by the first, and the last row scores only 0.5 x
        // 0.25.
        assertEquals(listOf("price" to 0.75f, "product" to 0.625f, "price" to 0.375f), boxes.map { it.title to it.confidence })
        assertEquals(listOf(RectF(75f, 25f, 125f, 75f), RectF(87.5f, 25f, 137.5f, 75f), RectF(0f, 0f, 50f, 50f)), boxes.map { it.location })
        // detectedClass is the winning label's index in the list given to create.
        assertEquals(listOf(1, 0, 1), boxes.map { it.detectedClass })
    }
}

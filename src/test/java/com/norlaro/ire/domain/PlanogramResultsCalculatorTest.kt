/*
 * Checks how PlanogramResultsCalculator assigns recognitions to testPlanogram's shelves and
 * matches them to planogram positions.
 */
package com.norlaro.ire.domain

import com.norlaro.ire.domain.entities.PlanogramResultsCalculator
import com.norlaro.ire.recognition
import com.norlaro.ire.testPlanogram
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlanogramResultsCalculatorTest {

    @Test
    fun resultsTakeTheShelfHoldingMoreThanHalfOfThemAndTheProductName() {
        val calculator = PlanogramResultsCalculator(testPlanogram(),
            listOf(recognition("a", 0f, 5f), recognition("a", 0f, 45f), recognition("b", 20f, 35f), recognition("x", 0f, 200f)))

        // Shelves span y 0..30 and 40..70. A box at y 5 lies on shelf 1, and one at 45 on shelf 2.
        // At 35 the box spans 35..55, so 15 of its 20 fall on shelf 2, over half. At 200 it
        // touches no shelf and gets 0.
        assertEquals(listOf(1, 2, 2, 0), calculator.results.map { it.shelf })
        assertEquals("Product a", calculator.results[0].title)
        // "x" matches no product, so its title stays its id.
        assertEquals("x", calculator.results[3].title)
    }

    @Test
    fun eachPlanogramPositionGetsAtMostOneMatchingResultOfItsShelf() {
        // Two units right of a's position at x 0 on shelf 1, and still matched to it.
        val onShelfOne = recognition("a", 2f, 5f)
        val calculator = PlanogramResultsCalculator(testPlanogram(), listOf(onShelfOne, recognition("b", 60f, 45f)))

        val byProduct = calculator.getResultsByProduct()

        // One entry per planogram position, in order: a and b on shelf 1, then a on shelf 2.
        assertEquals(3, byProduct.size)
        assertEquals(onShelfOne.copy(title = "Product a", shelf = 1), byProduct[0])
        assertNull("b lies on shelf 2, its position on shelf 1", byProduct[1])
        assertNull("the one 'a' result is used once", byProduct[2])
    }
}

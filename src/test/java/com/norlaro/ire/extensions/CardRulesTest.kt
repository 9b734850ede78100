/*
 * Checks the thresholds that pick the error, warning or success icon and card background from a
 * found count against an expected count, for own products and for competitors.
 */
package com.norlaro.ire.extensions

import android.view.View
import android.widget.ImageView
import com.norlaro.ire.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CardRulesTest {

    private val error = R.drawable.icon_error
    private val warning = R.drawable.icon_warning
    private val success = R.drawable.icon_success

    /**
     * Reuses one presentation object, calling initializeValues with each found value against 4
     * expected and reading iconCard after each call.
     */
    private fun ICardRulePresentation.icons(vararg foundOfFour: Double) = foundOfFour.map { initializeValues(it, 4.0); iconCard }

    @Test
    fun ownProductsWarnFromHalfAndPassAtAllWhileCompetitorsWarnAboveNoneAndFailAtAll() {
        // Own products: below half of 4 (1.9) is an error, 2.0 through 3.9 a warning, and 4.0 or
        // more, 5.0 included, a success.
        assertEquals(listOf(error, warning, warning, success, success), OwnerProductsCardRulePresentation.icons(1.9, 2.0, 3.9, 4.0, 5.0))
        // Competitors go the other way: none found is a success, any found below all a warning,
        // and all 4 an error.
        assertEquals(listOf(success, warning, warning, error), CompetitorCardRulePresentation.icons(0.0, 0.1, 3.9, 4.0))
    }

    @Test
    fun categoryCardsJudgeCompetitorsByTheShareNotFound() {
        val context = RuntimeEnvironment.getApplication()
        fun card(found: Double, competitor: Boolean) =
            View(context).also { CardHelper.setCardColor(context, it, found, 4.0, competitor) }.let { shadowOf(it.background).createdFromResId }

        assertEquals(listOf(R.drawable.kpi_card_error, R.drawable.kpi_card_warning, R.drawable.kpi_card_success),
            listOf(card(1.9, false), card(2.0, false), card(4.0, false)))
        // Competitor cards: 0 found gives the error card, 1 the warning card and 4 the success
        // card, the reverse of the competitor icons above.
        assertEquals(listOf(R.drawable.kpi_card_error, R.drawable.kpi_card_warning, R.drawable.kpi_card_success),
            listOf(card(0.0, true), card(1.0, true), card(4.0, true)))
        fun icon(found: Int, competitor: Boolean) =
            ImageView(context).also { CardHelper.setCardIcon(context, it, found, 4, competitor) }.let { shadowOf(it.drawable).createdFromResId }
        // setCardIcon takes Int counts. Both 3 of 4 own products and 1 of 4 competitors give the
        // warning icon.
        assertEquals(listOf(warning, warning), listOf(icon(3, false), icon(1, true)))
    }
}

/*
 * Picks drawable resources for a card's background and icon from a found/total ratio. setCardColor
 * and setCardIcon first store found and total in the implementer's properties and recompute
 * percentage, then read colorCard or iconCard. Those test the implementer's isError before
 * isWarning and fall back to success. Since the values live on the implementer, a singleton
 * implementation keeps the last call's numbers for every user.
 */
package com.norlaro.ire.extensions

import android.content.Context
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.norlaro.ire.R

interface ICardRulePresentation {

    val isError: Boolean

    var found: Double

    val isWarning: Boolean

    var percentage: Double

    var total: Double

    val colorCard: Int get() = if (isError) cardError() else if (isWarning) cardWarning() else cardSuccess()

    val iconCard: Int get() = if (isError) iconError() else if (isWarning) iconWarning() else iconSuccess()

    /**
     * A zero total gives Infinity or NaN rather than an exception.
     */
    fun calculatePercentage(): Double = found / total

    fun cardError(): Int = R.drawable.kpi_card_error

    fun cardSuccess(): Int = R.drawable.kpi_card_success

    fun cardWarning(): Int = R.drawable.kpi_card_warning

    fun iconError(): Int = R.drawable.icon_error

    fun iconSuccess(): Int = R.drawable.icon_success

    fun iconWarning(): Int = R.drawable.icon_warning

    fun initializeValues(found: Double, total: Double) {
        this.found = found
        this.total = total
        this.percentage = calculatePercentage()
    }

    fun setCardColor(context: Context, view: View, found: Double, total: Double) {
        initializeValues(found, total)
        view.background = ContextCompat.getDrawable(context, colorCard)
    }

    fun setCardIcon(context: Context, imageView: ImageView, found: Double, total: Double) {
        initializeValues(found, total)
        imageView.setImageDrawable(ContextCompat.getDrawable(context, iconCard))
    }
}

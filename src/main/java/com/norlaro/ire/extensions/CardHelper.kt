/*
 * Chooses an error, warning or success background or icon for a card from the ratio of found to
 * total. Normal items need the full total for success and at least half for a warning. Competitors
 * are judged by the share not found, so finding none is an error and finding all is success.
 */
package com.norlaro.ire.extensions

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.norlaro.ire.R

object CardHelper {
    fun setCardColor(context: Context, view: View, found: Double, total: Double, competitor: Boolean = false){
        val percentage: Double
        val backgroundRes: Int

        if(competitor){
            // Competitors are judged by the share that was not found
            percentage = 1 - (found / total)
            // Example: found 3 of total 4 gives 1 - 0.75 = 0.25, a warning; found 0 gives 1.0, an
            // error.
            backgroundRes = when {
                percentage >= 1 -> R.drawable.kpi_card_error
                percentage > 0 && percentage < 1 -> R.drawable.kpi_card_warning
                else -> R.drawable.kpi_card_success
            }
        } else {
            percentage = found / total
            backgroundRes = when {
                percentage < 0.5 -> R.drawable.kpi_card_error
                percentage >= 0.5 && percentage < 1.0 -> R.drawable.kpi_card_warning
                else -> R.drawable.kpi_card_success
            }
        }

        view.background = ContextCompat.getDrawable(context, backgroundRes)
    }

    fun setCardIcon(context: Context, imageView: ImageView, found: Int, total: Int, competitor: Boolean = false){
        val icon : Int
        val percentage: Double

        if(competitor){
            // Competitors are judged by the share that was not found
            percentage = 1 - (found.toDouble() / total)
            icon = when {
                percentage >= 1 -> R.drawable.icon_error
                percentage > 0 && percentage < 1 -> R.drawable.icon_warning
                else -> R.drawable.icon_success
            }
        } else {
            percentage = found.toDouble() / total
            icon = when {
                percentage < 0.5 -> R.drawable.icon_error
                percentage >= 0.5 && percentage < 1 -> R.drawable.icon_warning
                else -> R.drawable.icon_success
            }
        }
        imageView.setImageDrawable(ContextCompat.getDrawable(context, icon))
    }
}

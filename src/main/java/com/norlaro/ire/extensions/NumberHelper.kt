/*
 * Formats numbers for the default locale; percentages above 1 show as 100% and lose non-breaking
 * spaces.
 */
package com.norlaro.ire.extensions

import java.text.NumberFormat

fun Int.format(): String = NumberFormat.getInstance().format(this)
fun Double.format(): String = NumberFormat.getInstance().format(this)

fun Double.percentageFormat(): String = (if (this > 1) 1.0 else this).let {
    NumberFormat.getPercentInstance().format(it).replace("\u00a0", "")
}

/*
 * Parcelable result item holding optional product and category info, plus recognition and
 * competitor flags.
 */
package com.norlaro.ire.data.dto.results

import android.os.Parcelable
import com.norlaro.ire.domain.entities.Category
import com.norlaro.ire.domain.entities.ProductInfo
import kotlinx.parcelize.Parcelize

@Parcelize
data class IREProduct(
    val product: ProductInfo?,
    val category: Category?,
    val recognized: Boolean,
    val amount: Int? = null,
    val isCompetitor: Boolean,
    var price: String? = null
): Parcelable

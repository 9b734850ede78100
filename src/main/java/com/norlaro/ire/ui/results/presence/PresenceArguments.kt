package com.norlaro.ire.ui.results.presence

import android.os.Bundle
import com.norlaro.ire.data.dto.results.IREProduct
import com.norlaro.ire.domain.entities.IRSProduct
import com.norlaro.ire.domain.entities.Planogram

internal const val PLANOGRAM_ARGUMENT = "planogram"
internal const val IRS_PRODUCT_LIST_ARGUMENT = "irsProductList"
internal const val SHARE_OF_SHELF_LIST_ARGUMENT = "shareOfShelfList"

/**
 * The arguments of both presence fragments: the lists travel in them, so the system can recreate
 * the fragment after a configuration change or process death.
 */
internal fun presenceArguments(planogram: Planogram, irsProductList: List<IREProduct>, shareOfShelfList: List<IRSProduct>) =
    Bundle().apply {
        putParcelable(PLANOGRAM_ARGUMENT, planogram)
        putParcelableArrayList(IRS_PRODUCT_LIST_ARGUMENT, ArrayList(irsProductList))
        putParcelableArrayList(SHARE_OF_SHELF_LIST_ARGUMENT, ArrayList(shareOfShelfList))
    }

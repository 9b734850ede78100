package com.norlaro.ire.ui.screens.viewmodel

import com.norlaro.ire.domain.entities.ProductInfo

/**
 * Own products before competitors, each group by name.
 */
class ProcessComparator : Comparator<ProductInfo> by compareBy({ it.isCompetitor }, { it.name })

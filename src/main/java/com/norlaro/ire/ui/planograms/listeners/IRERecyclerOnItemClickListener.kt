/*
 * Defines the callback a planogram list uses to report a tapped planogram.
 */
package com.norlaro.ire.ui.planograms.listeners

import com.norlaro.ire.domain.entities.Planogram

interface IRERecyclerOnItemClickListener {
    fun onItemClick(planogram: Planogram)
}

/*
 * Shows one planogram row: bind writes the planogram's name into the title and sends taps on the
 * start button to the listener with that planogram.
 */
package com.norlaro.ire.ui.planograms.adapter

import androidx.recyclerview.widget.RecyclerView
import com.norlaro.ire.databinding.PlanogramItemBinding
import com.norlaro.ire.domain.entities.Planogram
import com.norlaro.ire.ui.planograms.listeners.IRERecyclerOnItemClickListener

class IREPlanogramViewHolder(private val itemBinding: PlanogramItemBinding) :
    RecyclerView.ViewHolder(itemBinding.root) {

    fun bind(planogram: Planogram, recyclerItemListener: IRERecyclerOnItemClickListener) {
        itemBinding.planogramTitle.text = planogram.planogramName

        // Set again on every bind, so a recycled row reports the planogram it now shows.
        itemBinding.btnStartPlanogram.setOnClickListener {
            recyclerItemListener.onItemClick(planogram)
        }
    }
}

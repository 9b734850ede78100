/*
 * Binds each Planogram to a row that shows its name, and forwards row taps to the listener given
 * at construction.
 */
package com.norlaro.ire.ui.screens.planogrampicker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norlaro.ire.databinding.ViewPlanogramPickerRowBinding
import com.norlaro.ire.domain.entities.Planogram

class PlanogramPickerAdapter(
    val planograms: List<Planogram>,
    val listener: OnItemClickListener
) : RecyclerView.Adapter<PlanogramPickerAdapter.ViewHolder>() {

    /**
     * The hosting screen implements this to receive the planogram of the tapped row.
     */
    interface OnItemClickListener {
        fun onItemClick(planogram: Planogram)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because RecyclerView adds the row view to the list itself.
        val binding = ViewPlanogramPickerRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val planogram = planograms[position]
        holder.updateContent(planogram)
    }

    override fun getItemCount() = planograms.size

    inner class ViewHolder(private val binding: ViewPlanogramPickerRowBinding) :
            RecyclerView.ViewHolder(binding.root) {

        fun updateContent(planogram: Planogram) {
            binding.planogramName.text = planogram.planogramName

            // The listener is replaced on every bind, so a recycled row reports the planogram it
            // shows now, not the one it was first bound to.
            binding.root.setOnClickListener {
                listener.onItemClick(planogram)
            }
        }
    }
}

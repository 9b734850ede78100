/*
 * Lists planograms in a RecyclerView and filters them by name. The constructor copies the given
 * list into cachedPlanograms. The filter always searches that copy, and publishResults rewrites
 * the given list, which is the list the row methods read.
 */
package com.norlaro.ire.ui.planograms.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.norlaro.ire.databinding.PlanogramItemBinding
import com.norlaro.ire.domain.entities.Planogram
import com.norlaro.ire.ui.planograms.listeners.IRERecyclerOnItemClickListener
import java.util.ArrayList

class IREPlanogramsAdapter(
    private val onItemClickListener: IRERecyclerOnItemClickListener,
    private val planograms: MutableList<Planogram>
) : RecyclerView.Adapter<IREPlanogramViewHolder>(), Filterable {

    /**
     * Snapshot of the full list taken at construction. Since planograms is cleared on each
     * publish, filtering from this copy brings back items that an earlier filter dropped.
     */
    private var cachedPlanograms: List<Planogram> = ArrayList()

    init {
        cachedPlanograms = ArrayList(planograms)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IREPlanogramViewHolder {
        val itemBinding = PlanogramItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return IREPlanogramViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: IREPlanogramViewHolder, position: Int) {
        val planogram = planograms[position]
        holder.bind(planogram, onItemClickListener)
    }

    override fun getItemCount(): Int {
        return planograms.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // A null or empty constraint returns the whole snapshot. Otherwise names are
                // matched by case-insensitive substring, so "aisle" keeps "Dairy Aisle".
                val keyWord = constraint?.toString()?.lowercase()
                return FilterResults().apply {
                    values = if (keyWord != null && keyWord.isNotEmpty()) {
                        cachedPlanograms.filter { it.planogramName.lowercase().contains(keyWord) }
                    } else {
                        cachedPlanograms
                    }
                }
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Mutates the list passed to the constructor, then redraws every row.
                planograms.clear()
                planograms.addAll(results?.values as List<Planogram>)
                notifyDataSetChanged()
            }
        }
    }



}

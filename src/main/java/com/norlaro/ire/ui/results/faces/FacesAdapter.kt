/*
 * Adapter that turns FacesExpandableGroup objects into a flat list of group header rows and
 * product child rows. The library creates and binds each row. Binding a group sets the header's
 * title, hides the header when the group asks for that, and picks a corner drawable from the row's
 * flat position. Binding a child shows either the product or an empty-list message. Both bind
 * methods cast the group to FacesExpandableGroup, so the list passed in must hold only that type.
 */
package com.norlaro.ire.ui.results.faces

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.norlaro.ire.R
import com.norlaro.ire.data.dto.results.IREProduct
import com.norlaro.ire.databinding.ItemFacesBinding
import com.norlaro.ire.databinding.ItemFacesExpandableGroupBinding
import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup

class FacesAdapter(
    private val context: Context,
    expandableGroups: List<ExpandableGroup<IREProduct>>
) : ExpandableRecyclerViewAdapter<ExpandableGroupViewHolder, FacesViewHolder>(expandableGroups){

    /**
     * Holds only the binding of the most recently created header row, because each new header
     * overwrites it.
     */
    private lateinit var binding: ItemFacesExpandableGroupBinding

    override fun onCreateGroupViewHolder(parent: ViewGroup?, viewType: Int): ExpandableGroupViewHolder {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_faces_expandable_group,
            parent,
            false
        )
        val itemView = binding.root
        return ExpandableGroupViewHolder(itemView)
    }

    override fun onCreateChildViewHolder(parent: ViewGroup?, viewType: Int): FacesViewHolder {
        val facesBinding = DataBindingUtil.inflate<ItemFacesBinding>(
            LayoutInflater.from(context),
            R.layout.item_faces,
            parent,
            false
        )
        val itemView = facesBinding.root
        return FacesViewHolder(itemView)
    }

    override fun onBindChildViewHolder(
        holder: FacesViewHolder?,
        flatPosition: Int,
        group: ExpandableGroup<*>?,
        childIndex: Int
    ) {
        val facesExpandableGroup: FacesExpandableGroup = group as FacesExpandableGroup
        val irsProduct = facesExpandableGroup.products[childIndex]
        val product = irsProduct.product

        // A null product marks the placeholder that FacesFragment adds to an empty group, so that
        // row shows the empty-list message instead of product fields.
        if (product != null )
            holder?.setProduct(irsProduct)
        else
            holder?.showNoData()
    }

    override fun onBindGroupViewHolder(
        holder: ExpandableGroupViewHolder?,
        flatPosition: Int,
        group: ExpandableGroup<*>?
    ) {
        val categoryExpandableGroup: FacesExpandableGroup = group as FacesExpandableGroup
        // itemCount counts only visible rows, so the borders depend on which groups are expanded.
        // For example, with two groups and the first expanded with three products, the second
        // header sits at position 4 of 5 and gets the bottom corners.
        setViewBorders(holder!!.itemView, flatPosition)
        holder.setCategoryName(categoryExpandableGroup)
        if (!categoryExpandableGroup.showGroupName)
            holder.hideGroupTitle()
    }

    /**
     * Only rows that end up first or last get a rounded card drawable; other rows get the layout's
     * plain white, since a recycled row may carry rounded corners. Example: one collapsed group
     * gives position 0 and itemCount 1, so both corners are rounded.
     */
    private fun setViewBorders(itemView: View, position: Int) {

        val drawableResourceId: Int? =
            when {
                position == 0 && position == itemCount - 1 -> R.drawable.card_planogram_lists_both
                position == 0 -> R.drawable.card_planogram_lists_top
                position == itemCount - 1 -> R.drawable.card_planogram_lists_bottom
                else -> R.color.white
            }

        if (drawableResourceId != null) {
            val drawable = ContextCompat.getDrawable(context, drawableResourceId)
            itemView.background = drawable
        }
    }
}

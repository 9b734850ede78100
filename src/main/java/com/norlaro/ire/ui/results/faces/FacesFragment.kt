/*
 * Shows recognized products in a two-level list: one group for own products and, when
 * showCompetitor is set, a group for competitor products. getProductList keeps only recognized
 * entries and merges them into one counted entry per product id. getExpandableCategories splits
 * those entries into groups and adds a placeholder to any empty group. onCreateView hands the
 * groups to FacesAdapter and opens one of them. The lazy properties read the arguments, so they
 * must first be used after the fragment has arguments and a context.
 */
package com.norlaro.ire.ui.results.faces

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.norlaro.ire.R
import com.norlaro.ire.data.dto.results.IREProduct
import com.norlaro.ire.databinding.FragmentFacesBinding
import com.norlaro.ire.ui.results.IREResultsItemDivider

class FacesFragment() : Fragment() {

    /**
     * The list travels in the arguments, so the system can recreate the fragment after a
     * configuration change or process death.
     */
    constructor(irsProductList: List<IREProduct>, showCompetitor: Boolean) : this() {
        arguments = Bundle().apply {
            putParcelableArrayList("irsProductList", ArrayList(irsProductList))
            putBoolean("showCompetitor", showCompetitor)
        }
    }

    private val showCompetitor by lazy { requireArguments().getBoolean("showCompetitor") }
    /**
     * The !! throws if the arguments lack the list, and only the secondary constructor supplies
     * it.
     */
    private val expandableCategories by lazy { getExpandableCategories(requireArguments().getParcelableArrayList("irsProductList")!!) }
    private val adapter by lazy { FacesAdapter(requireContext(), expandableCategories) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstance: Bundle?): View {

        val binding: FragmentFacesBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_faces, container, false
        )

        val drawableDivider = ContextCompat.getDrawable(requireContext(), R.drawable.ire_divider)!!
        val irsItemDivider = IREResultsItemDivider(drawableDivider, showCompetitor)
        with(binding) {
            productFacesList.layoutManager = LinearLayoutManager(requireContext())
            productFacesList.addItemDecoration(irsItemDivider)
            productFacesList.adapter = this@FacesFragment.adapter
        }
        // A recreated view keeps the adapter's open group, which a toggle would close.
        if (adapter.groups.any { adapter.isGroupExpanded(it) }) return binding.root
        // Expand the first group that holds real products
        if ((adapter.groups[0].items[0] as IREProduct).product != null)
            adapter.toggleGroup(0)
        else {
            // Every group holds at least one item, because getExpandableCategories adds a
            // placeholder to any empty group, so items[0] exists. When neither group holds real
            // products, group 0 opens and shows its empty-list message.
            if (adapter.groups.size > 1) {
                if ((adapter.groups[1].items[0] as IREProduct).product != null)
                    adapter.toggleGroup(1)
                else
                    adapter.toggleGroup(0)
            } else
                adapter.toggleGroup(0)
        }
        return binding.root
    }

    private fun getExpandableCategories(irsProductList: List<IREProduct>): List<FacesExpandableGroup> {
        val productList = getProductList(irsProductList)
        val myProductList = productList.filter { irsProduct -> !irsProduct.isCompetitor }.toMutableList()
        val competitorList = productList.filter { irsProduct -> irsProduct.isCompetitor }.toMutableList()

        val expandableGroupList = mutableListOf<FacesExpandableGroup>()
        val hasCompetitorProducts = competitorList.isNotEmpty()
        if (myProductList.isEmpty()) {
            // The placeholder's null product keeps the group non-empty, and the adapter shows it
            // as the empty-list message.
            myProductList.add(IREProduct(null, null, false, null, false))
        }
        // The own-products title is shown only when a competitor group follows to tell it apart
        // from.
        val myProductsGroup = FacesExpandableGroup(
            groupName = requireContext().resources.getText(R.string.ire_my_products_group_title).toString(),
            products = myProductList,
            showGroupName = showCompetitor
        )
        expandableGroupList.add(myProductsGroup)
        if (showCompetitor) {
            // An empty competitor list also gets a placeholder, so the second group always has an
            // item for onCreateView to inspect.
            if (!hasCompetitorProducts) competitorList.add(IREProduct(null, null, false, null, true))

            val competitorGroup = FacesExpandableGroup(
                groupName = requireContext().resources.getText(R.string.ire_competitor_group_title).toString(),
                products = competitorList
            )
            expandableGroupList.add(competitorGroup)
        }
        return expandableGroupList.toList()
    }

    // Groups recognized products by product id, with the group size as amount
    private fun getProductList(irsProductList: List<IREProduct>): List<IREProduct> {
        val groupedProducts = mutableListOf<IREProduct>()
        // For example, recognized entries with ids A, A and B become two entries with amounts 2
        // and 1. Entries whose product is null share the key null and merge into one entry.
        irsProductList.filter { irsProduct -> irsProduct.recognized }.groupBy { irsProduct ->
            irsProduct.product?.productId
        }.forEach { entry ->
            with(entry.value[0]) {
                groupedProducts.add(
                    this.copy(amount = entry.value.size)
                )
            }
        }
        // sortedBy orders null before other values, so entries with a null product or name come
        // first.
        return groupedProducts.sortedBy { irsProduct -> irsProduct.product?.name }
    }
}

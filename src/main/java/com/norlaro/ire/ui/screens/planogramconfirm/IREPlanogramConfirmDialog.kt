/*
 * Builds an AlertDialog whose view lists products to pick one from, with a search box and, in the
 * two-tab mode, buttons that switch between own and competitor products. The class wraps an
 * AlertDialog.Builder. Callers set the title and buttons through it, choose a list mode with
 * setSingleChoiceItems or setMultipleChoiceItems, and then call create. Typed queries and tab
 * switches both run the adapter's filter, and each pass ends in showFilterResults, which toggles
 * the empty message and redraws the list. A row click reports the item's index in the full items
 * array to the caller's listener.
 */
package com.norlaro.ire.ui.screens.planogramconfirm

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.Filter
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.norlaro.ire.R
import com.norlaro.ire.databinding.IrpDialogPlanogramComfirmBinding

class IREPlanogramConfirmDialog(
    private val context: Context
): IREProductPickerAdapter.OnItemClickListener, View.OnClickListener {
    private lateinit var binding: IrpDialogPlanogramComfirmBinding
    private var builder = AlertDialog.Builder(context)
    private var adapter: IREProductPickerAdapter? = null
    /**
     * Holds the last query so that a tab switch can run the same search again on the new slice.
     */
    private var searchText: String = ""
    private var productClickListener: DialogInterface.OnClickListener? = null
    /**
     * Holds the split index used by updateItems. It is set to -1 in single-choice mode, where the
     * list is never split.
     */
    private var competitorPosition = -1
    /**
     * Holds the selected index in the full items array, or -1 for none. The adapter receives it
     * shifted into the current tab's range.
     */
    private var checkedItem = -1
    private var items = arrayOf<ProductPickerItem?>()
    /**
     * Runs after each filter pass. It is needed because the adapter's publishResults swaps the
     * rows without notifying the list.
     */
    val filterListener: Filter.FilterListener = Filter.FilterListener {
        showFilterResults()
    }

    init {
        // Inflates the layout without a parent because the AlertDialog hosts the root view itself.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.irp_dialog_planogram_comfirm,
            null,
            false
        )
        searchText =""
        builder = AlertDialog.Builder(context)
        builder.setView(binding.root)
        binding.searchListProduct.queryHint = context.getString(R.string.planogram_search_bar_hint)
        binding.productsNotFound.text = context.getString(R.string.planogram_no_data)
    }

    fun setTitle(title: CharSequence): AlertDialog.Builder = this.builder.setTitle(title)

    fun setSingleChoiceItems(
        items: Array<ProductPickerItem?>,
        checkedItem: Int,
        listener: DialogInterface.OnClickListener
    ): AlertDialog.Builder {
        this.items = items
        this.checkedItem = checkedItem
        productClickListener = listener
        competitorPosition = -1

        val list = binding.productList
        val header = binding.formHeader
        // Single mode hides the tab header and shows the whole array, so checkedItem needs no
        // shifting.
        header.visibility = View.GONE
        list.setHasFixedSize(true)
        list.layoutManager = LinearLayoutManager(context)
        adapter = IREProductPickerAdapter(context,this)
        list.adapter = adapter
        adapter?.setItems(items)
        adapter?.setCheckedItem(checkedItem)
        adapter?.notifyDataSetChanged()
        setSearchListener()
        return builder
    }

    fun setMultipleChoiceItems(
        items: Array<ProductPickerItem?>,
        checkedItem: Int,
        competitorPosition: Int,
        listener: DialogInterface.OnClickListener
    ): AlertDialog.Builder {
        this.items = items
        this.checkedItem = checkedItem
        productClickListener = listener
        this.competitorPosition = competitorPosition

        val list = binding.productList
        val header = binding.formHeader
        header.visibility = View.VISIBLE
        binding.buttonMyProducts.setOnClickListener(this)
        binding.buttonMyProducts.text = context.getString(R.string.ire_my_products)
        binding.buttonCompetitorProducts.setOnClickListener(this)
        binding.buttonCompetitorProducts.text = context.getString(R.string.ire_competitor)
        binding.formContent.showDividers = LinearLayout.SHOW_DIVIDER_BEGINNING
        list.setHasFixedSize(true)
        list.layoutManager = LinearLayoutManager(context)
        adapter = IREProductPickerAdapter(context,this)
        setSearchListener()
        list.adapter = adapter
        // Opens on the tab that holds the selection. For example, checkedItem 7 with
        // competitorPosition 6 opens the competitor tab, while checkedItem -1 opens own products.
        updateItems(checkedItem >= competitorPosition)
        return builder
    }

    private fun setSearchListener() {
        // Implements both the AndroidX and the platform listener interfaces. Returning false from
        // each leaves the SearchView's default handling in place.
        class SearchTextListener:
            SearchView.OnQueryTextListener,
            android.widget.SearchView.OnQueryTextListener
        {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                newText?.let {
                    searchText = it
                }
                // Each keystroke starts a new filter pass, and the result arrives through
                // filterListener.
                adapter?.filter?.filter(newText, filterListener)
                return false
            }
        }
        binding.searchListProduct.setOnQueryTextListener(SearchTextListener())
    }

    fun showFilterResults() {
        adapter?.itemCount?.let {
            // With no matching rows, the list is hidden and the not-found text is shown in its
            // place.
            if (it < 1) {
                binding.productList.visibility = View.GONE
                binding.productsNotFound.visibility = View.VISIBLE
            } else {
                binding.productList.visibility = View.VISIBLE
                binding.productsNotFound.visibility = View.GONE
            }
        }
        // Redraws the rows from the filtered array that the adapter now holds.
        adapter?.notifyDataSetChanged()
    }

    fun setNeutralButton(text: CharSequence, listener: DialogInterface.OnClickListener): AlertDialog.Builder {
        return builder.setNeutralButton(text, listener)
    }

    fun setPositiveButton(text: CharSequence, listener: DialogInterface.OnClickListener): AlertDialog.Builder {
        return builder.setPositiveButton(text, listener)
    }

    fun setNegativeButton(text: CharSequence, listener: DialogInterface.OnClickListener): AlertDialog.Builder {
        return builder.setNegativeButton(text, listener)
    }

    /**
     * Builds the dialog around the view inflated in init, together with whatever title, buttons
     * and list mode were set before this call.
     */
    fun create(): AlertDialog {
        return builder.create()
    }

    // Items before competitorPosition are own products, the rest are competitor products
    private fun updateItems(isCompetitor: Boolean) {
        // Clears the mark first so that a selection on the other tab leaves no row checked.
        adapter?.setCheckedItem(-1)
        when (isCompetitor) {
            false -> {
                binding.buttonMyProducts.isActivated = true
                binding.buttonCompetitorProducts.isActivated = false
                binding.buttonMyProducts.setBackgroundColor(Color.LTGRAY)
                binding.buttonCompetitorProducts.setBackgroundColor(Color.WHITE)
                // Shows own products as indices 0 up to competitorPosition minus 1. With
                // competitorPosition 6 and checkedItem 2, row 2 is checked.
                adapter?.setItems(items.copyOfRange(0, competitorPosition))
                if (checkedItem < competitorPosition) {
                    adapter?.setCheckedItem(checkedItem)
                }
            }
            true -> {
                binding.buttonMyProducts.isActivated = false
                binding.buttonCompetitorProducts.isActivated = true
                binding.buttonMyProducts.setBackgroundColor(Color.WHITE)
                binding.buttonCompetitorProducts.setBackgroundColor(Color.LTGRAY)
                // With 10 items and competitorPosition 6, this tab shows indices 6 to 9, and
                // checkedItem 7 becomes row 1.
                adapter?.setItems(items.copyOfRange(competitorPosition, items.size))
                if (checkedItem >= competitorPosition) {
                    adapter?.setCheckedItem(checkedItem - competitorPosition)
                }
            }
        }
    }

    override fun onItemClick(product: ProductPickerItem) {
        // indexOf uses data-class equality, so two items with equal name and image both resolve to
        // the first one's index.
        checkedItem = items.indexOf(product)
        // The DialogInterface argument is null, so callers receive only the index.
        productClickListener?.onClick(null, checkedItem)
    }

    override fun onClick(v: View?) {
        // Any view other than the competitor button selects own products.
        updateItems(v == binding.buttonCompetitorProducts)
        // setItems dropped the earlier filtering, so the saved query is applied again to the new
        // slice.
        adapter?.filter?.filter(searchText, filterListener)
    }
}

/*
 * Feeds a RecyclerView of radio-button rows, each showing a product name and an optional
 * thumbnail, and filters the rows by name for a search box. products holds the full set given to
 * setItems, and filteredProducts holds the rows currently shown. The filter only swaps
 * filteredProducts, so the caller must refresh the list after it completes. A row click moves the
 * checked mark between rows locally and then passes the product to the OnItemClickListener.
 */
package com.norlaro.ire.ui.screens.planogramconfirm

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.norlaro.ire.databinding.ViewProductPickerRowBinding
import com.norlaro.ire.extensions.setDrawableFromUrl

class IREProductPickerAdapter(
    private val context: Context,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<IREProductPickerAdapter.ViewHolder>(), Filterable {

    /**
     * Holds an index into products, or -1 when no row is checked.
     */
    private var checkedItem = -1
    private var products: Array<ProductPickerItem?> = arrayOf()
    /**
     * Starts as the same array as products. setItems resets both together, which drops any earlier
     * filter.
     */
    private var filteredProducts: Array<ProductPickerItem?> = products

    /**
     * Sets the thumbnail size that is passed to setDrawableFromUrl for each row.
     */
    private var widthThumbRadioButton = 150
    private var heightThumbRadioButton = 150

    fun setCheckedItem(checkedItem: Int) {
        this.checkedItem = checkedItem
    }

    fun setItems(products: Array<ProductPickerItem?>) {
        this.products = products
        filteredProducts = products
    }

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // Runs on a worker thread: the rows' array changes only in publishResults, on the main
            // thread.
            val search = constraint.toString()
            // An empty query returns products itself, not a copy.
            val filtered = if (search.isEmpty()) {
                products
            } else {
                val list = mutableListOf<ProductPickerItem?>()
                for (item in products) {
                    // Matches a case-insensitive substring of the name. Null entries never pass a
                    // non-empty query.
                    if (item != null && (item.name.lowercase().contains(search.lowercase()))) {
                        list.add(item)
                    }
                }
                list.toTypedArray()
            }
            val result = FilterResults()
            result.values = filtered
            return result
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // Replaces the shown rows only when the result is a different array. No notify call
            // happens here.
            if (results?.values != filteredProducts) {
                filteredProducts = results?.values as Array<ProductPickerItem?>
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(product: ProductPickerItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ViewProductPickerRowBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = filteredProducts[position]
        item?.let {
            holder.setText(it.name)
            // checkedItem is a position in products, which a search does not change.
            holder.setChecked(products.indexOf(it) == checkedItem)
            // The tag carries the row's index in products, which is read back on click.
            holder.setTag(products.indexOf(it))
            holder.setListener(it, listener)
            holder.setDrawable(it.image)
        }
    }

    override fun getItemCount(): Int = filteredProducts.size

    inner class ViewHolder(private val binding: ViewProductPickerRowBinding): RecyclerView.ViewHolder(binding.root) {

        fun setText(name: CharSequence) {
            binding.buttonProduct.text = name.trim()
        }

        fun setChecked(isChecked: Boolean) {
            binding.buttonProduct.isChecked = isChecked
        }

        fun setTag(position: Int) {
            binding.buttonProduct.tag = position
        }

        fun setDrawable(url: String?) {
            // A null or blank URL clears the compound drawables so that a recycled row shows no
            // thumbnail left from an earlier item.
            url.takeIf { it != null && it.isNotBlank() }?.let {
                binding.buttonProduct.setDrawableFromUrl(it, widthThumbRadioButton, heightThumbRadioButton)
            } ?: run {
                binding.buttonProduct.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null)
            }

        }

        fun setListener(product: ProductPickerItem, listener: OnItemClickListener) {
            binding.buttonProduct.setOnClickListener {
                if (it is RadioButton) {
                    // Redraws the previously checked row by finding it in the filtered array,
                    // before moving checkedItem to this row's index in products.
                    notifyItemChanged(filteredProducts.indexOf(products.getOrNull(checkedItem)))
                    checkedItem = it.tag as Int
                    notifyItemChanged(bindingAdapterPosition)
                }
                // Called on every click, whether or not the view is a RadioButton.
                listener.onItemClick(product)
            }
        }
    }
}

/*
 * Shows one row per distinct unrecognized product, with its image, face count, EAN and name. The
 * input list is filtered once at construction into unrecognizedProducts, which drives both
 * getItemCount and onBindViewHolder. Each row's face count comes from the planogram coordinates
 * that share its productId. onCreateViewHolder stores the newly inflated binding in a shared
 * field, and the inner view holder reads its views from that field while it is constructed, so a
 * holder must be built right after its own inflation.
 */
package com.norlaro.ire.ui.results.unavailable

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.norlaro.ire.R
import com.norlaro.ire.data.dto.results.IREProduct
import com.norlaro.ire.databinding.ItemUnavailableFacesBinding
import com.norlaro.ire.domain.entities.ProductCoordinate
import com.norlaro.ire.extensions.format

class UnavailableFacesAdapter(
    private val context: Context,
    private val irsProductList: List<IREProduct>,
    private val planogramProductList: List<ProductCoordinate>
) :
    RecyclerView.Adapter<UnavailableFacesAdapter.FacesAdapterViewHolder>() {

    /**
     * Evaluated once when the adapter is created, so row count and order stay fixed afterwards.
     */
    private val unrecognizedProducts = filterUnrecognizedProducts()
    /**
     * Holds only the latest inflation, which FacesAdapterViewHolder's initializers read.
     */
    private lateinit var binding: ItemUnavailableFacesBinding

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FacesAdapterViewHolder {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_unavailable_faces,
            parent,
            false
        )
        val itemView = binding.root
        return FacesAdapterViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: FacesAdapterViewHolder, position: Int) {
        setViewBorders(holder.mItemView, position)
        // The product is asserted non-null, so an unrecognized entry without a product throws
        // NullPointerException when its row is bound.
        unrecognizedProducts[position].product!!.let {
            val imageUri = Uri.parse(it.imageUrl)
            Glide.with(holder.mItemView).load(imageUri).placeholder(R.drawable.placeholder_face)
                .into(holder.productImage)
            // Counts the planogram entries with the same id; for example, three coordinates for
            // one product show 3, and no match shows 0.
            val numberOfFaces = getProductAmount(it.productId)
            holder.facesCount.text = numberOfFaces.format()
            // An empty EAN is shown as "-".
            holder.productEan.text = if (it.ean != "") it.ean else "-"
            holder.productName.text = it.name
        }
    }

    override fun getItemCount(): Int = unrecognizedProducts.size

    inner class FacesAdapterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mItemView: View = itemView
        var productImage: ImageView = binding.productImage
        var facesCount: TextView = binding.faceCount
        var productEan: TextView = binding.productEan
        var productName: TextView = binding.productName
    }

    /**
     * Only the first and last rows get a rounded background; middle rows leave the view's
     * background unchanged.
     */
    private fun setViewBorders(itemView: View, position: Int) {
        val drawable = when {
            // Checked first because with itemCount 1, position 0 is also the last row and needs
            // both ends rounded.
            position == 0 && position == itemCount - 1 -> R.drawable.card_planogram_lists_both
            position == 0 -> R.drawable.card_planogram_lists_top
            position == itemCount - 1 -> R.drawable.card_planogram_lists_bottom
            else -> null
        }
        drawable?.let {
            itemView.background = ContextCompat.getDrawable(context, it)
        }
    }

    /**
     * Keeps entries with recognized false, then one entry per equal product, keeping the first;
     * for example, three unrecognized entries holding two equal products give two rows.
     */
    private fun filterUnrecognizedProducts(): List<IREProduct> {
        return irsProductList.filter {
            !it.recognized
        }.distinctBy {
            it.product
        }
    }

    private fun getProductAmount(productId: String): Int {
        return planogramProductList.count { it.productId == productId }
    }
}

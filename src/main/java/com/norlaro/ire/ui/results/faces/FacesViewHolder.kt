package com.norlaro.ire.ui.results.faces

import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.norlaro.ire.R
import com.norlaro.ire.data.dto.results.IREProduct
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder

class FacesViewHolder(itemView: View): ChildViewHolder(itemView) {

    private val productImage: ImageView = itemView.findViewById(R.id.product_image)
    private val facesCount: TextView = itemView.findViewById(R.id.face_count)
    private val facesLabel: TextView = itemView.findViewById(R.id.faces_label)
    private val productEan: TextView  = itemView.findViewById(R.id.product_ean)
    private val productName: TextView   = itemView.findViewById(R.id.product_name)
    private val emptyListMessage: TextView = itemView.findViewById(R.id.emptyList)
    // Shown for a product row and hidden for a placeholder row.
    private val productFields = listOf(productImage, facesCount, facesLabel, productEan, productName)

    /**
     * Shows the product fields and hides the empty-list message, the reverse of showNoData, since
     * a holder that showed a placeholder row may be bound to a product row.
     */
    fun setProduct(irsProduct: IREProduct) {
        val product = irsProduct.product
        with(irsProduct) {
            // The placeholder drawable shows until the image loads; a product without an image
            // loads nothing.
            Glide.with(itemView)
                .load(this.product?.imageUrl?.let { Uri.parse(it) })
                .placeholder(R.drawable.placeholder_face)
                .into(productImage)
            // A null amount leaves the count blank.
            facesCount.text = amount?.toString() ?: ""
            // An empty EAN shows as "-". A null EAN leaves the field blank.
            productEan.text = if (product?.ean=="") "-" else product?.ean
            productName.text = product?.name
            productFields.forEach { it.visibility = View.VISIBLE }
            emptyListMessage.visibility = View.GONE
        }
    }

    /**
     * Hides every product field and shows only the empty-list message, for placeholder rows.
     */
    fun showNoData() {
        productFields.forEach { it.visibility = View.GONE }
        emptyListMessage.visibility = View.VISIBLE
    }
}

/*
 * Shows one card per category that appears in the scan results, with the share of that category's
 * listed products that were recognized. The category list is filtered once, when the adapter is
 * built. Each bind then counts distinct recognized products and divides by the category's product
 * count from the map. The ratio feeds the percentage text, the bar weight and the card color. When
 * any scanned product is a competitor, a split pair of own and competition cards replaces the
 * single card.
 */
package com.norlaro.ire.ui.results.presence

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.norlaro.ire.R
import com.norlaro.ire.data.dto.results.IREProduct
import com.norlaro.ire.databinding.ItemPresenceCategoryBinding
import com.norlaro.ire.domain.entities.Category
import com.norlaro.ire.domain.entities.ProductInfo
import com.norlaro.ire.extensions.CardHelper
import com.norlaro.ire.extensions.percentageFormat

class PresenceAdapter(
    private val context: Context,
    private val mapOfProductsByCategory: Map<String?, List<ProductInfo>>,
    private val categories: List<Category>,
    private val irsProductList: List<IREProduct>
) : RecyclerView.Adapter<PresenceAdapter.PresenceAdapterViewHolder>() {

    private lateinit var binding: ItemPresenceCategoryBinding
    /**
     * Evaluated once during construction. Later binds and getItemCount work from this snapshot
     * rather than re-filtering.
     */
    private val filteredCategories = getFilteredCategories()

    /**
     * Captures the views of the binding current at creation time. All three card variants are kept
     * so each bind can switch between the single card and the split pair.
     */
    inner class PresenceAdapterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cardCategory: ConstraintLayout = binding.cardCategory
        val cardCategoryMine: ConstraintLayout = binding.cardCategoryMine
        val cardCategoryCompetition: ConstraintLayout = binding.cardCategoryCompetition
        val categoryPercentage: TextView = binding.categoryPercentage
        val categoryPercentageMine: TextView = binding.categoryPercentageMine
        val categoryPercentageCompetition: TextView = binding.categoryPercentageCompetition
        val categoryName: TextView = binding.presenceItemText
        val categoryNameMine: TextView = binding.presenceItemTextMine
        val categoryNameCompetition: TextView = binding.presenceItemTextCompetition
        val maxDetectedSpace: LinearLayout = binding.maxDetectedSpace
        val maxDetectedSpaceMine: LinearLayout = binding.maxDetectedSpaceMine
        val maxDetectedSpaceCompetition: LinearLayout = binding.maxDetectedSpaceCompetition
        val detectedSpace: View = binding.detectedSpace
        val detectedSpaceMine: View = binding.detectedSpaceMine
        val detectedSpaceCompetition: View = binding.detectedSpaceCompetition
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PresenceAdapterViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        binding = DataBindingUtil.inflate<ItemPresenceCategoryBinding>(
            LayoutInflater.from(context),
            R.layout.item_presence_category,
            parent,
            false
        )
        return PresenceAdapterViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: PresenceAdapterViewHolder, position: Int) {
        val category = filteredCategories[position]

        // The counters group by product, so several detections of the same product count once.
        val foundProductsNumber = getFoundProductsNumberForCategory(category).toDouble()
        val foundProductsNumberCompetition = getFoundProductsNumberForCategoryCompetition(category).toDouble()
        // The denominator is the number of products mapped to this category's name, or 1 when the
        // name has no entry. For example, 3 distinct recognized out of 4 listed gives 0.75. With
        // no entry, 2 found gives 2.0, shown above 100%.
        val categoryMaxProductsNumber = mapOfProductsByCategory[category.name]?.size ?: 1

        val categoryPercentage = foundProductsNumber / categoryMaxProductsNumber
        val categoryPercentageCompetition = foundProductsNumberCompetition / categoryMaxProductsNumber

        // An empty category name is displayed with the localized unknown label.
        var text = category.name
        if (text == "") {
            text = context.resources.getString(R.string.unknown)
        }
        holder.categoryPercentage.text = categoryPercentage.percentageFormat()
        // The own-side card reuses the same ratio as the single card, since both come from
        // getFoundProductsNumberForCategory.
        holder.categoryPercentageMine.text = categoryPercentage.percentageFormat()
        holder.categoryPercentageCompetition.text = categoryPercentageCompetition.percentageFormat()
        holder.categoryName.text = text
        holder.categoryNameMine.text = text
        holder.categoryNameCompetition.text = text

        // Bar widths follow the detected share of the category (0..100)
        val detectedWeight = categoryPercentage.toFloat() * 100
        (holder.detectedSpace.layoutParams as LinearLayout.LayoutParams).weight = detectedWeight
        (holder.detectedSpaceMine.layoutParams as LinearLayout.LayoutParams).weight = detectedWeight
        (holder.detectedSpaceCompetition.layoutParams as LinearLayout.LayoutParams).weight =
            100 * categoryPercentageCompetition.toFloat()

        CardHelper.setCardColor(context, holder.cardCategory, foundProductsNumber, categoryMaxProductsNumber.toDouble())
        CardHelper.setCardColor(context, holder.cardCategoryMine, foundProductsNumber, categoryMaxProductsNumber.toDouble())
        CardHelper.setCardColor(context, holder.cardCategoryCompetition, foundProductsNumberCompetition, categoryMaxProductsNumber.toDouble(), true)

        // Rescans the whole product list on every bind.
        if (isCompetitorPresent()) {
            holder.cardCategory.visibility = View.GONE
            holder.cardCategoryMine.visibility = View.VISIBLE
            holder.cardCategoryCompetition.visibility = View.VISIBLE
        } else {
            holder.cardCategory.visibility = View.VISIBLE
            holder.cardCategoryMine.visibility = View.GONE
            holder.cardCategoryCompetition.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return filteredCategories.size
    }

    private fun isCompetitorPresent(): Boolean {
        return irsProductList.any { it.isCompetitor }
    }

    private fun getFoundProductsNumberForCategory(category: Category): Int {
        // With competitors present, the own count excludes competitor products so the two cards
        // split the results. Otherwise every recognized product in the category counts.
        return if (isCompetitorPresent()) {
            irsProductList.filter { !it.isCompetitor && it.recognized && it.category == category }
                .groupBy { it.product }.size
        } else {
            irsProductList.filter { it.recognized && it.category == category }
                .groupBy { it.product }.size
        }
    }

    private fun getFoundProductsNumberForCategoryCompetition(category: Category): Int {
        return irsProductList.filter { it.isCompetitor && it.recognized && it.category == category }
            .groupBy { it.product }.size
    }

    private fun getFilteredCategories(): List<Category> {
        // Keeps the original category order and drops categories with no entry in irsProductList.
        // A category whose entries are all unrecognized still gets a card, showing 0%.
        return categories.filter {
            val category = it
            irsProductList.any { it.category == category }
        }
    }
}

/*
 * Shows a planogram's presence results: how many categories and product faces were recognized, how
 * much shelf space own and competitor products hold, and a product list grouped by category. The
 * planogram and both product lists travel in the arguments bundle and are read lazily, so the
 * no-argument constructor still works when the system recreates the fragment. onCreateView
 * inflates the binding and then runs each card setup in turn, each reading the same three inputs
 * and writing to binding views. Share of space comes from matching share-of-shelf entries to
 * result products by product ID and splitting them by the competitor flag.
 */
package com.norlaro.ire.ui.results.presence

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.fragment.app.Fragment
import com.norlaro.ire.R
import com.norlaro.ire.data.dto.results.IREProduct
import com.norlaro.ire.databinding.FragmentPresenceFreeBinding
import com.norlaro.ire.domain.entities.IRSProduct
import com.norlaro.ire.domain.entities.Planogram
import com.norlaro.ire.domain.entities.ProductInfo
import com.norlaro.ire.extensions.CompetitorCardRulePresentation
import com.norlaro.ire.extensions.OwnerProductsCardRulePresentation
import com.norlaro.ire.extensions.format
import com.norlaro.ire.extensions.percentageFormat

class PresenceFragmentFree() : Fragment() {

    /**
     * The secondary constructor only packs its inputs into arguments; the properties below read
     * them back from there, so the state lives in the bundle rather than in fields.
     */
    constructor(planogram: Planogram, irsProductList: List<IREProduct>, shareOfShelfList: List<IRSProduct>) : this() {
        arguments = presenceArguments(planogram, irsProductList, shareOfShelfList)
    }

    /**
     * Each of these throws on first access if the bundle lacks its key, so the fragment must be
     * built through the secondary constructor or given an equivalent bundle.
     */
    private val planogram by lazy { requireArguments().getParcelable<Planogram>(PLANOGRAM_ARGUMENT)!! }
    private val irsProductList by lazy { requireArguments().getParcelableArrayList<IREProduct>(IRS_PRODUCT_LIST_ARGUMENT)!! }
    private val shareOfShelfList by lazy { requireArguments().getParcelableArrayList<IRSProduct>(SHARE_OF_SHELF_LIST_ARGUMENT)!! }

    private lateinit var binding: FragmentPresenceFreeBinding
    /**
     * Built on first use, once attached, so products without a matching category are grouped
     * under the "unknown" string. The JVM name keeps its getter apart from the function below.
     */
    @get:JvmName("lazyMapOfProductsByCategory")
    private val mapOfProductsByCategory: Map<String?, List<ProductInfo>> by lazy { getMapOfProductsByCategory() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding must be assigned before setupCards runs, since every setup step writes through
        // it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_presence_free, container,false)
        setupCards()
        return binding.root
    }

    private fun setupCards() {
        setupCategoriesCards()
        setupProductFacesCards()
        setupDetectedRatioCard()
        setupDetectedCompetitorRatioCard()
        setupShareOfSpaceCard()
    }

    private fun setupCategoriesCards() {
        val numberOfCategoriesFound = getFoundCategoriesCount()
        val totalCategories = getCategoriesCount()
        // Example: products in categories A, A, B and C, with only the A and B ones recognized,
        // give found 2, total 3 and missing 1.
        val numberOfCategoriesMissing = totalCategories - numberOfCategoriesFound
        binding.correctCategoriesNumber.text = "${numberOfCategoriesFound.format()}/${totalCategories.format()}"
        OwnerProductsCardRulePresentation.setCardIcon(requireContext(), binding.iconCorrectCategories, numberOfCategoriesFound.toDouble(), totalCategories.toDouble())
        binding.missingCategoriesNumber.text = numberOfCategoriesMissing.format()
        CompetitorCardRulePresentation.setCardIcon(requireContext(), binding.iconMissingCategories, numberOfCategoriesMissing.toDouble(), totalCategories.toDouble())
    }

    private fun setupProductFacesCards() {
        val numberOfProductsFound = getProductFacesCount()
        // Expected faces come from every shelf.
        val totalProductFaces = planogram.shelfs.sumOf { it.products.size }
        binding.totalFacesNumber.text = totalProductFaces.format()
        binding.productFacesNumber.text = numberOfProductsFound.format()
        OwnerProductsCardRulePresentation.setCardIcon(requireContext(), binding.iconProductFaces, numberOfProductsFound.toDouble(), totalProductFaces.toDouble())
    }

    private fun setupDetectedRatioCard() {
        // Own products are those not flagged as competitors; a share entry counts when its
        // productID equals the product ID of one of them.
        val listOfMyItems = irsProductList.filter { !it.isCompetitor }
        val myShareOfSpaceSum = shareOfShelfList.filter { shareOfShelf -> listOfMyItems.any { product -> shareOfShelf.productID == product.product?.productId }
        }.sumOf { it.shareOfSpace }

        // shareOfSpace values are summed as percentages and scaled to a fraction: entries of 30
        // and 15 give 45, then 0.45, which feeds the percentage text and a layout weight of 45.
        val spacePercentage = myShareOfSpaceSum/100
        val percentageText = spacePercentage.percentageFormat()
        binding.detectedSpacePercentage.text = percentageText
        binding.detectedSpacePercentageMine.text = percentageText
        (binding.detectedSpace.layoutParams as LinearLayout.LayoutParams).weight = 100f * spacePercentage.toFloat()
        (binding.detectedSpaceMine.layoutParams as LinearLayout.LayoutParams).weight = 100f * spacePercentage.toFloat()
        // The combined card and the own card get identical values, so either can be shown by the
        // visibility switch in the competitor setup.
        OwnerProductsCardRulePresentation.setCardColor(requireContext(), binding.cardSpace, spacePercentage, 1.0)
        OwnerProductsCardRulePresentation.setCardColor(requireContext(), binding.cardSpaceMine, spacePercentage, 1.0)
    }

    private fun setupDetectedCompetitorRatioCard() {
        val listOfCompetitorItems = irsProductList.filter { it.isCompetitor }
        val competitorShareOfSpaceSum = shareOfShelfList.filter { shareOfShelf -> listOfCompetitorItems.any { product -> shareOfShelf.productID == product.product?.productId }
        }.sumOf { it.shareOfSpace }
        // Same matching and scaling as the own-products card, limited to products flagged as
        // competitors.
        val spacePercentageCompetitor = competitorShareOfSpaceSum/100
        binding.detectedSpacePercentageCompetitor.text = spacePercentageCompetitor.percentageFormat()
        (binding.detectedSpaceCompetitor.layoutParams as LinearLayout.LayoutParams).weight = 100f * spacePercentageCompetitor.toFloat()
        CompetitorCardRulePresentation.setCardColor(requireContext(), binding.cardSpaceCompetitor, spacePercentageCompetitor, 1.0)

        // With no competitor products only the combined card is shown; otherwise it is hidden in
        // favour of separate own and competitor cards.
        if (isCompetitorPresent()) {
            binding.cardSpace.visibility = View.GONE
            binding.cardSpaceMine.visibility = View.VISIBLE
            binding.cardSpaceCompetitor.visibility = View.VISIBLE
        } else {
            binding.cardSpace.visibility = View.VISIBLE
            binding.cardSpaceMine.visibility = View.GONE
            binding.cardSpaceCompetitor.visibility = View.GONE
        }

    }

    private fun isCompetitorPresent(): Boolean {
        return irsProductList.any { it.isCompetitor }
    }

    private fun setupShareOfSpaceCard() {
        // Reading mapOfProductsByCategory here builds it on first use, while the fragment is
        // attached during onCreateView.
        val presenceAdapter = PresenceAdapter(requireContext(), mapOfProductsByCategory, planogram.categories, irsProductList)
        binding.presenceList.layoutManager = LinearLayoutManager(requireContext())
        binding.presenceList.adapter = presenceAdapter
    }

    private fun getMapOfProductsByCategory(): Map<String?, List<ProductInfo>> {
        val map = mutableMapOf<String?, MutableList<ProductInfo>>()
        val products = planogram.products
        products.forEach { product ->
            val category = planogram.categories.firstOrNull { product.categoryId == it.id }?.name ?: context?.resources?.getString(R.string.unknown)
            map.getOrPut(category) { mutableListOf() }.add(product)
        }
        return map
    }

    private fun getFoundCategoriesCount(): Int {
        // Counts the distinct category values among recognized products, with null as a key of its
        // own; only the number of groups matters.
        return irsProductList.filter { it.recognized }
            .groupingBy { it.category }
            .eachCount()
            .size
    }

    private fun getCategoriesCount(): Int {
        // The same distinct-category count over every product, recognized or not, so it is never
        // below the found count.
        return irsProductList
            .groupingBy { it.category }
            .eachCount()
            .size
    }

    private fun getProductFacesCount(): Int {
        // A result counts as a found face only when it is recognized and its product equals some
        // planogram product; each such result adds one, so several results for the same product
        // add several faces.
        return irsProductList.count { irsProduct ->
            irsProduct.recognized && planogram.products.any { product ->
                irsProduct.product == product
            }
        }
    }


}

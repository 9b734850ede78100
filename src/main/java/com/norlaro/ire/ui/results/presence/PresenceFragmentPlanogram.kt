/*
 * Shows the presence results for one planogram: category coverage, product faces, share of space
 * for own and competitor products, and a list of products grouped by category. The secondary
 * constructor passes its three inputs to presenceArguments and stores the result as the fragment's
 * arguments. Lazy properties read those inputs back by key. onCreateView inflates the binding
 * first and then runs setupCards, because every card setup writes into views reached through that
 * binding.
 */
package com.norlaro.ire.ui.results.presence

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.norlaro.ire.R
import com.norlaro.ire.data.dto.results.IREProduct
import com.norlaro.ire.databinding.FragmentPresencePlanogramBinding
import com.norlaro.ire.domain.entities.IRSProduct
import com.norlaro.ire.domain.entities.Planogram
import com.norlaro.ire.domain.entities.ProductInfo
import com.norlaro.ire.extensions.CompetitorCardRulePresentation
import com.norlaro.ire.extensions.OwnerProductsCardRulePresentation
import com.norlaro.ire.extensions.format
import com.norlaro.ire.extensions.percentageFormat

/**
 * The empty primary constructor lets the framework recreate the fragment, which then rebuilds its
 * data from the stored arguments.
 */
class PresenceFragmentPlanogram() : Fragment() {

    constructor(planogram: Planogram, irsProductList: List<IREProduct>, shareOfShelfList: List<IRSProduct>) : this() {
        arguments = presenceArguments(planogram, irsProductList, shareOfShelfList)
    }

    /**
     * Each lazy read throws if its key is absent, so no property may be touched before arguments
     * are set.
     */
    private val planogram by lazy { requireArguments().getParcelable<Planogram>(PLANOGRAM_ARGUMENT)!! }
    private val irsProductList by lazy { requireArguments().getParcelableArrayList<IREProduct>(IRS_PRODUCT_LIST_ARGUMENT)!! }
    private val shareOfShelfList by lazy { requireArguments().getParcelableArrayList<IRSProduct>(SHARE_OF_SHELF_LIST_ARGUMENT)!! }

    /**
     * Assigned in onCreateView; any setup method called before that throws because the property is
     * still uninitialized.
     */
    private lateinit var binding: FragmentPresencePlanogramBinding
    // Built on first use so the fallback category name can be resolved from an attached context
    private val mapOfProductsByCategory by lazy {
        groupProductsByCategory()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_presence_planogram,
            container,
            false
        )
        setupCards()
        return binding.root
    }

    private fun setupCards() {
        setupCategoriesCards()
        setupProductFacesCards()
        // The ratio card colours cardSpace and cardSpaceMine, and the competitor step that follows
        // decides which of them is shown.
        setupDetectedRatioCard()
        setupDetectedCompetitorRatioCard()
        setupShareOfSpaceCard()
    }

    private fun setupCategoriesCards() {
        val foundCategoriesCount = getFoundCategoriesCount()
        val totalCategoriesCount = getCategoriesCount()
        // Found categories come from a filtered subset of the same list, so the missing count is
        // never negative.
        val missingCategoriesCount = totalCategoriesCount - foundCategoriesCount
        // Example: recognized products in 3 of 5 distinct categories give the text "3/5".
        val formattedCategoriesInfo = "${foundCategoriesCount.format()}/${totalCategoriesCount.format()}"
        binding.correctCategoriesNumber.text = formattedCategoriesInfo
        OwnerProductsCardRulePresentation.setCardIcon(
            context = requireContext(),
            imageView = binding.iconCorrectCategories,
            found = foundCategoriesCount.toDouble(),
            total = totalCategoriesCount.toDouble()
        )

        binding.missingCategoriesNumber.text = missingCategoriesCount.format()
        // The missing-categories icon takes the missing/all ratio and applies the competitor rule.
        CompetitorCardRulePresentation.setCardIcon(
            context = requireContext(),
            imageView = binding.iconMissingCategories,
            found = missingCategoriesCount.toDouble(),
            total = totalCategoriesCount.toDouble()
        )
    }

    private fun setupProductFacesCards() {
        val productsCountMine = getProductFacesCount()
        // The total counts the products on every shelf.
        val totalCount = planogram.shelfs.sumOf { it.products.size }
        binding.totalFacesNumber.text = totalCount.format()
        binding.productFacesNumber.text = productsCountMine.format()
        OwnerProductsCardRulePresentation.setCardIcon(
            context = requireContext(),
            imageView = binding.iconProductFaces,
            found = productsCountMine.toDouble(),
            total = totalCount.toDouble()
        )
    }

    private fun setupDetectedRatioCard() {
        val myProductsList = irsProductList.filter { it.isCompetitor.not() }
        // A share-of-shelf entry is kept when any non-competitor product has the same product id;
        // a null product never matches.
        val mySosList = shareOfShelfList.filter { shareOfShelf ->
            myProductsList.any { it.product?.productId == shareOfShelf.productID }
        }
        // The summed values are divided by 100, so entries of 20.0 and 15.0 give 0.35.
        val mySosPercentage = mySosList.sumOf { it.shareOfSpace } / 100

        binding.detectedSpacePercentage.text = mySosPercentage.percentageFormat()
        // Both cards get the same value because only one of them is visible at a time.
        binding.detectedSpacePercentageMine.text = mySosPercentage.percentageFormat()

        val layoutSpace = binding.detectedSpace.layoutParams as LinearLayout.LayoutParams
        // The weight goes back up to the undivided sum: 0.35 becomes 35f. The params object is
        // changed in place before the first layout pass.
        layoutSpace.weight = mySosPercentage.toFloat() * 100

        val layoutSpaceMine = binding.detectedSpaceMine.layoutParams as LinearLayout.LayoutParams
        layoutSpaceMine.weight = mySosPercentage.toFloat() * 100

        // total is 1.0 because found is already a fraction of the whole.
        OwnerProductsCardRulePresentation.setCardColor(
            context = requireContext(),
            view = binding.cardSpace,
            found = mySosPercentage,
            total = 1.0
        )
        OwnerProductsCardRulePresentation.setCardColor(
            context = requireContext(),
            view = binding.cardSpaceMine,
            found = mySosPercentage,
            total = 1.0
        )
    }

    private fun setupDetectedCompetitorRatioCard() {
        val competitorProductList = irsProductList.filter { it.isCompetitor }
        val competitorSosList = shareOfShelfList.filter { shareOfShelf ->
            competitorProductList.any { it.product?.productId == shareOfShelf.productID }
        }
        // Example: competitor entries of 10.0 and 5.0 give 0.15, and a bar weight of 15f.
        val competitorSosPercentage = competitorSosList.sumOf { it.shareOfSpace } / 100

        binding.detectedSpacePercentageCompetitor.text = competitorSosPercentage.percentageFormat()
        val layoutSpaceCompetitor =
            binding.detectedSpaceCompetitor.layoutParams as LinearLayout.LayoutParams
        layoutSpaceCompetitor.weight = competitorSosPercentage.toFloat() * 100

        CompetitorCardRulePresentation.setCardColor(
            context = requireContext(),
            view = binding.cardSpaceCompetitor,
            found = competitorSosPercentage,
            total = 1.0
        )

        // If any product is a competitor, the single card is replaced by separate own and
        // competitor cards. Otherwise only the combined card shows.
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

    private fun setupShareOfSpaceCard() {
        val presenceAdapter = PresenceAdapter(
            requireContext(),
            mapOfProductsByCategory,
            planogram.categories,
            irsProductList
        )
        binding.presenceList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = presenceAdapter
        }
    }

    private fun isCompetitorPresent() =
        irsProductList.any { it.isCompetitor }

    /**
     * Products whose categoryId matches no category share one group under the "unknown" string.
     * That key is null if no context is attached, which is why the keys are nullable.
     */
    private fun groupProductsByCategory(): Map<String?, List<ProductInfo>> {
        return planogram.products.groupBy {
            planogram.categories.firstOrNull { category ->
                it.categoryId == category.id
            }?.name ?: context?.resources?.getString(R.string.unknown)
        }
    }

    /**
     * groupingBy with eachCount then count gives the number of distinct categories among
     * recognized products. Example: categories A, A, B give 2. A null category counts as a key of
     * its own.
     */
    private fun getFoundCategoriesCount() =
        irsProductList.filter { it.recognized }
            .groupingBy { it.category }
            .eachCount()
            .count()

    /**
     * Counts the distinct categories across all detected products, recognized or not.
     */
    private fun getCategoriesCount() =
        irsProductList.groupingBy { it.category }
            .eachCount()
            .count()

    /**
     * Each recognized detection is counted once if its product equals any planogram product under
     * equals, even when several planogram entries match.
     */
    private fun getProductFacesCount() = irsProductList.count { irsProduct ->
        irsProduct.recognized && planogram.products.any { planogramProduct ->
            irsProduct.product == planogramProduct
        }
    }
}

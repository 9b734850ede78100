/*
 * Shows the results of one planogram run as swipeable tabs. startActivity passes a
 * PlanogramResults parcel in the intent, and onCreate hands it to IREResultsViewModel and
 * subscribes to its loading, planogramName and irsProductList LiveData. Each product-list emission
 * builds the tab fragments from the stored results plus that list. It then wires them to a
 * ViewPager2 and a TabLayout through IREResultsTabsAdapter. The finish button closes the task's
 * activities and reopens the planogram list.
 */
package com.norlaro.ire.ui.results

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.norlaro.ire.R
import com.norlaro.ire.data.dto.results.IREProduct
import com.norlaro.ire.databinding.ActivityIreresultsBinding
import com.norlaro.ire.domain.entities.PlanogramResults
import com.norlaro.ire.domain.entities.PlanogramType
import com.norlaro.ire.ui.base.BaseActivity
import com.norlaro.ire.ui.planograms.IREPlanogramsActivity
import com.norlaro.ire.ui.results.faces.FacesFragment
import com.norlaro.ire.ui.results.presence.PresenceFragmentFree
import com.norlaro.ire.ui.results.presence.PresenceFragmentPlanogram
import com.norlaro.ire.ui.results.unavailable.UnavailableFacesFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class IREResultsActivity : BaseActivity() {
    companion object {
        const val RESULTS_IDENTIFIER = "objectDetectionResults"
        const val NOISE = "noise"
        /**
         * Puts the results under RESULTS_IDENTIFIER, where onCreate reads them back; with
         * CLEAR_TOP, if this activity is already in the task, the activities above it are closed
         * rather than another copy being stacked on top.
         */
        fun startActivity(context: Context, results: PlanogramResults) {
            val intent = Intent(context, IREResultsActivity::class.java).apply {
                putExtra(RESULTS_IDENTIFIER, results)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            context.startActivity(intent)
        }
    }

    //Properties
    private lateinit var binding: ActivityIreresultsBinding
    /**
     * Obtained through Koin; it holds planogramResults, which setupFragments reads on every
     * product-list emission.
     */
    private val ireResultsViewModel: IREResultsViewModel by viewModel()
    private lateinit var tabsAdapter: IREResultsTabsAdapter

    override fun initViewBinding() {
        binding = ActivityIreresultsBinding.inflate(layoutInflater)
        val view = binding.root
        binding.lifecycleOwner = this
        setContentView(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setupViews, setupListeners and the observers all use the lateinit binding, so
        // initViewBinding must already have run by this point or they throw.
        setupViews()
        setupListeners()
        setupActionBar()
        registerForViewModelEvents()
        lifecycle.addObserver(ireResultsViewModel)

        // Observers are registered before the results are stored, so planogramResults must be set
        // by the time an irsProductList value arrives; if the extra is missing, nothing is stored
        // here.
        intent.extras?.let {
            val planogramResults = it.getParcelable<PlanogramResults>(RESULTS_IDENTIFIER)
            planogramResults?.let { results -> ireResultsViewModel.planogramResults = results }
        }
    }

    override fun observeViewModel() {}

    private fun registerForViewModelEvents() {
        // While loading, the progress bar shows and the pager, tabs and button go INVISIBLE rather
        // than GONE, so they keep their layout space.
        ireResultsViewModel.loading.observe(this) {
            binding.progressBarView.visibility = if (it) View.VISIBLE else View.GONE
            val value = if (it) View.INVISIBLE else View.VISIBLE
            binding.viewPager.visibility = value
            binding.tabLayout.visibility = value
            binding.btnFinishPlanogram.visibility = value
        }
        ireResultsViewModel.planogramName.observe(this) {
            setPlanogramName(it)
        }
        // Each emission rebuilds every tab and creates a new adapter from the results stored in
        // the view model.
        ireResultsViewModel.irsProductList.observe(this) {
            setupFragments(ireResultsViewModel.planogramResults, it)
        }
    }

    private fun setupActionBar() {
        supportActionBar?.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    this, R.color.color_button_planogram
                )
            )
        )
        supportActionBar?.title = getString(R.string.planogram_action_bar_title)
        supportActionBar?.elevation = 0f
    }

    private fun setPlanogramName(planogramName: String) {
        supportActionBar?.subtitle = planogramName
    }

    private fun setupListeners() {
        // finishAffinity closes this activity and those below it in the task with the same
        // affinity, then the planogram list is started fresh.
        binding.btnFinishPlanogram.setOnClickListener {
            finishAffinity()
            IREPlanogramsActivity.startAcitivity(this)
        }
    }

    /**
     * Builds tab fragments and titles as two parallel lists: the title at index n labels the
     * fragment at index n, so both must be added in the same order. For example, a planogram-type
     * result gives presence, faces and unavailable (3 tabs); any other type gives presence and
     * faces (2 tabs).
     */
    private fun setupFragments(
        planogramResults: PlanogramResults,
        irsProductList: List<IREProduct>
    ) {
        val presenceFragment: Fragment
        if (planogramResults.planogram.planogramType == PlanogramType.planogram) {
            presenceFragment = PresenceFragmentPlanogram(
                planogramResults.planogram,
                irsProductList,
                planogramResults.products
            )
        } else {
            presenceFragment =  PresenceFragmentFree(planogramResults.planogram, irsProductList, planogramResults.products)
        }

        // True when at least one product of the planogram is a competitor; FacesFragment receives
        // this flag.
        val containsCompetitor = planogramResults.planogram.products.any { it.isCompetitor }
        val arraylistFragments = arrayListOf(
            presenceFragment,
            FacesFragment(irsProductList, containsCompetitor)
        )
        val arraylistTitles = arrayListOf<String>(
            applicationContext.resources.getString(R.string.ire_presence),
            applicationContext.resources.getString(R.string.ire_faces)
        )
        // Only planogram-type results get a third "unavailable" tab. It lists the products of
        // every shelf.
        if(planogramResults.planogram.planogramType == PlanogramType.planogram) {
            // Example: shelves holding 3 and 4 products give one list of 7.
            val products =
                planogramResults.planogram.shelfs.flatMap { it.products }
            arraylistFragments.add(UnavailableFacesFragment(irsProductList,products))
            arraylistTitles.add(applicationContext.resources.getString(R.string.ire_unavailable))
        }


        tabsAdapter = IREResultsTabsAdapter(
            supportFragmentManager,
            lifecycle,
            arraylistFragments
        )

        binding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // Keeping as many offscreen pages as there are tabs leaves every tab's fragment alive
        // while swiping.
        binding.viewPager.offscreenPageLimit = tabsAdapter.itemCount
        binding.viewPager.adapter = tabsAdapter

        // Adds a 1500-pixel gap between adjacent pages while they scroll.
        binding.viewPager.setPageTransformer(MarginPageTransformer(1500))

        // Titles are looked up by page position, so arraylistTitles must be at least as long as
        // the fragment list.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = arraylistTitles[position]
        }.attach()
    }

    /**
     * Gives the finish button and the tab strip the same color used for the action bar in
     * setupActionBar.
     */
    private fun setupViews() {
        binding.btnFinishPlanogram.setBackgroundResource(R.color.color_button_planogram)
        binding.tabLayout.setBackgroundResource(R.color.color_button_planogram)
    }
}

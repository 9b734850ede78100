/*
 * Shows a searchable list of planograms, taken from an intent extra when one is present and
 * otherwise requested from the view model. Load states arrive as Resource values through the
 * observers set up in observeViewModel. Loading opens a progress dialog, Success binds a fresh
 * adapter, and either error shows the no-data text and sends a toast through the view model's
 * toast event. showDataView switches between the list and the no-data text and dismisses any
 * progress dialog. The search field filters the adapter once one exists, reload opens the sync
 * screen in a new task, and logout asks for confirmation first.
 */
package com.norlaro.ire.ui.planograms

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.norlaro.ire.R
import com.norlaro.ire.data.Resource
import com.norlaro.ire.data.repository.IREAuthAppRepository
import com.norlaro.ire.databinding.ActivityIreplanogramsBinding
import com.norlaro.ire.domain.entities.Planogram
import com.norlaro.ire.domain.entities.PlanogramResults
import com.norlaro.ire.domain.entities.Planograms
import com.norlaro.ire.extensions.observe
import com.norlaro.ire.extensions.showToast
import com.norlaro.ire.module.StandaLoneModule
import com.norlaro.ire.ui.base.BaseActivity
import com.norlaro.ire.ui.planograms.adapter.IREPlanogramsAdapter
import com.norlaro.ire.ui.planograms.listeners.IRERecyclerOnItemClickListener
import com.norlaro.ire.ui.sync.IRESyncActivity
import com.norlaro.ire.utils.SingleEvent

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class IREPlanogramsActivity : BaseActivity(), IRERecyclerOnItemClickListener {
    companion object{
        /**
         * CLEAR_TOP finishes any activities above an existing instance of this screen, so the
         * screen comes back to the top instead of another copy being stacked on them.
         */
        fun startAcitivity(context: Context) {
            val intent = Intent(context, IREPlanogramsActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
        }
    }
    private lateinit var binding: ActivityIreplanogramsBinding
    private lateinit var irePlanogramsAapter: IREPlanogramsAdapter
    /**
     * Kept so that showDataView can dismiss the dialog. It is null until the first Loading state
     * arrives.
     */
    private var mProgressDialog: AlertDialog? = null
    private val irePlanogramsViewModel by viewModel<IREPlanogramsViewModel>()
    private val ireAuthRepository: IREAuthAppRepository by inject()

    override fun initViewBinding() {
        // Inflate view, set content view
        binding = ActivityIreplanogramsBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }


    /**
     * The binding is used right after super.onCreate, so it must already be inflated through
     * initViewBinding by then. setupUI runs before fetch so the layout manager exists before
     * bindListData attaches an adapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupUI()
        setupListeners()
        fetch()
    }

    // Uses planograms passed in the intent, otherwise loads them from the view model
    private fun fetch() {
        // Each Parcelable is cast to Planogram, so an element of another type throws here. An
        // empty array is still non-null, so it shows the no-data view and never reaches
        // fetchPlanograms.
        intent?.extras?.getParcelableArray(IRESyncActivity.EXTRA_ITEMS)?.let {
            bindListData(planograms = Planograms(planograms = (it.map { planogram ->
                (planogram as Planogram)
            })))
        }
                ?: irePlanogramsViewModel.fetchPlanograms()
    }

    private fun setupUI() {
        supportActionBar?.hide()
        // Changes to the items do not make the RecyclerView measure itself again.
        binding.planogramList.setHasFixedSize(true)
        val linearLayoutManager = LinearLayoutManager(this)
        binding.planogramList.layoutManager = linearLayoutManager
        val dividerItemDecoration = DividerItemDecoration(
                this,
                linearLayoutManager.orientation
        )
        binding.planogramList.addItemDecoration(dividerItemDecoration)
    }

    private fun setupListeners() {
        binding.apply {
            searchBarTextInputEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                        text: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                ) {
                }

                override fun onTextChanged(
                        text: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                ) {
                }

                // Runs after every edit, including clearing the field. A null editable becomes "",
                // so the filter gets an empty query.
                override fun afterTextChanged(editable: Editable?) {
                    handleSearch(editable?.toString().orEmpty())
                }
            })
            reloadButton.setOnClickListener {
                sync(it)
            }
            logoutButton.setOnClickListener {
                showLogoutDialog()
            }
        }
    }

    /**
     * NEW_TASK together with CLEAR_TASK removes this whole task, this screen included, and the
     * sync screen becomes its root. The scale-up animation grows from the reload button's own
     * bounds.
     */
    private fun sync(view: View) {
        val intent = Intent(this, IRESyncActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        val options = ActivityOptions
            .makeScaleUpAnimation(view, 0, 0, view.width, view.height)
        startActivity(intent, options.toBundle())
    }

    /**
     * Reads the raw JSON resource into one string, with use closing the reader even if reading
     * fails, then lets Gson map it onto PlanogramResults.
     */
    private fun mockPlanogramResults(): PlanogramResults {
        val inputStream = resources.openRawResource(R.raw.planogram_result)

        val jsonString = inputStream.bufferedReader().use {
            it.readText()
        }
        return Gson().fromJson(jsonString, PlanogramResults::class.java)
    }

    private fun handleSearch(query: String) {
        // The adapter is created only in bindListData and only for a non-empty list: with no
        // planogram shown there is nothing to filter.
        if (::irePlanogramsAapter.isInitialized) irePlanogramsAapter.filter.filter(query)
    }

    /**
     * The two visibility flags are always opposite, so exactly one of the list and the no-data
     * text shows. The dialog is dismissed on data and on error alike.
     */
    private fun showDataView(show: Boolean) {
        binding.apply {
            noDataTextView.isVisible = !show
            planogramList.isVisible = show
        }
        mProgressDialog?.dismiss()
    }

    /**
     * A null or empty list only switches to the no-data view and leaves the current adapter as it
     * is. Otherwise a new adapter is built on a mutable copy of the list, and its presence is what
     * enables search.
     */
    private fun bindListData(planograms: Planograms) {
        planograms.let {
            if ( it.planograms.isNullOrEmpty()){
                showDataView(false)
                return
            }
            irePlanogramsAapter =
                IREPlanogramsAdapter(this, it.planograms.toMutableList())
            binding.planogramList.adapter = irePlanogramsAapter
            showDataView(true)
        }
    }

    private fun showLoadingView() {
        // Each Loading state creates and shows a new dialog.
        mProgressDialog = createProgressDialog(this, getString(R.string.planogram_message_loading))
        mProgressDialog?.show()
    }

    /**
     * Success with null data binds nothing. Both error branches hide the list first and send a
     * toast only when an error code or message is present.
     */
    private fun handlePlanogramsList(status: Resource<Planograms>) {
        when (status) {
            is Resource.Loading -> showLoadingView()
            is Resource.Success -> status.data?.let { bindListData(it) }
            is Resource.DataError -> {
                showDataView(false)
                status.errorCode?.let { irePlanogramsViewModel.showToastMessage(errorCode = it) }
            }
            is Resource.Exception -> {
                showDataView(false)
                status.message?.let { irePlanogramsViewModel.showToasMessage(message = it) }
            }
        }
    }

    /**
     * Shows events from the view model's toast stream at short duration, tied to this activity's
     * lifecycle.
     */
    private fun observeToast(event: LiveData<SingleEvent<Any>>) {
        binding.root.showToast(
                lifecycleOwner = this,
                event,
                Toast.LENGTH_SHORT
        )
    }

    /**
     * Both observations use this activity as lifecycle owner.
     */
    override fun observeViewModel() {
        observe(irePlanogramsViewModel.planogramsLiveData, ::handlePlanogramsList)
        observeToast(irePlanogramsViewModel.showToast)
    }

    /**
     * Hands the tapped planogram to the preview launcher of the shared StandaLoneModule instance.
     */
    override fun onItemClick(planogram: Planogram) {
        StandaLoneModule.instance.launchPreviewActivity(this, planogram)
    }

    private fun showLogoutDialog() {
        AlertDialog.Builder(
                this,
                R.style.AlertDialog
        ).apply {
            setTitle(getString(R.string.dialog_logout_title))
            setMessage(getString(R.string.dialog_logout_message))

            // Logs the user out through the repository, then closes this screen.
            setPositiveButton(getString(R.string.dialog_ok)) { _, _ ->
                ireAuthRepository.logoutUser(this@IREPlanogramsActivity)
                finish()
            }

            // An empty listener is enough here, because an AlertDialog button dismisses the dialog
            // by itself.
            setNegativeButton(getString(R.string.dialog_cancel)) { _, _ ->
            }

            show()
        }
    }
}

/*
 * Shows the planograms from a PlanogramsRepository snapshot as a vertical list and opens the
 * preview screen for the one the user taps. onCreate attaches the layout manager, fills the list
 * once and hides the progress bar. The adapter reports taps back through onItemClick.
 */
package com.norlaro.ire.ui.screens.planogrampicker

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norlaro.ire.databinding.ActivityIreplanogramPickerBinding
import com.norlaro.ire.domain.entities.Planogram
import com.norlaro.ire.domain.sync.SyncController
import com.norlaro.ire.ui.base.BaseActivity
import com.norlaro.ire.ui.screens.planogrampreview.IREPlanogramPreviewerActivity
import com.norlaro.ire.ui.sync.PlanogramsRepository
import org.koin.android.ext.android.inject

class IREPlanogramPickerActivity : BaseActivity(), PlanogramPickerAdapter.OnItemClickListener {
    private lateinit var binding: ActivityIreplanogramPickerBinding

    private var mLayoutManager: RecyclerView.LayoutManager? = null
    private var mAdapter: PlanogramPickerAdapter? = null

    override fun observeViewModel() {
    }

    override fun initViewBinding() {
        binding = ActivityIreplanogramPickerBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout manager is attached before the adapter, and both steps read binding, so
        // initViewBinding must already have set it or the lateinit access throws.
        setupUI()
        setupPlanogramList()
    }

    private fun setupUI() {
        binding.planogramList.setHasFixedSize(true)

        mLayoutManager = LinearLayoutManager(this)
        binding.planogramList.layoutManager = mLayoutManager
    }

    private fun setupPlanogramList() {
        // Koin resolves the controller lazily, on its first use in the next line.
        val syncController: SyncController by inject()
        val snapshot = PlanogramsRepository.getPlanograms(syncController)
        // The snapshot's list is copied into a new ArrayList once, so the adapter does not see
        // later changes to the snapshot's list.
        mAdapter = PlanogramPickerAdapter(ArrayList(snapshot.planograms), this)
        binding.planogramList.adapter = mAdapter

        binding.progressBarView.hide()
    }

    override fun onItemClick(planogram: Planogram) {
        Log.d("PlanogramPickerActivity", "picked model: ${planogram.planogramName}")
        IREPlanogramPreviewerActivity.startActivity(this, planogram)
    }

    companion object {
        /**
         * Starts this screen in a new task; with clearTop true, activities above an existing
         * instance in that task are closed instead of another copy being stacked.
         */
        fun startActivity(context: Context, clearTop: Boolean) {
            val intent = Intent(context, IREPlanogramPickerActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            if (clearTop) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }

            context.startActivity(intent)
        }
    }
}

/*
 * Lets the user pick an environment and set a detection threshold, then apply both. The view
 * model's list reaches bindEnvironmentsList through the observer, which fills the spinner and
 * preselects the current entry. Each selection goes back to the view model, and apply saves it and
 * writes the slider value to the shared module.
 */
package com.norlaro.ire.ui.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.SeekBar
import android.widget.Toast
import com.norlaro.ire.R
import com.norlaro.ire.databinding.ActivityIresettingsBinding
import com.norlaro.ire.domain.entities.Environment
import com.norlaro.ire.extensions.observe
import com.norlaro.ire.module.StandaLoneModule
import com.norlaro.ire.ui.base.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class IRESettingsActivity : BaseActivity(), AdapterView.OnItemSelectedListener {

    private lateinit var binding: ActivityIresettingsBinding
    private val viewModel: IRESettingsViewModel by viewModel()

    override fun observeViewModel() {
        observe(this, viewModel.environmentsLiveData, this::bindEnvironmentsList)
    }

    override fun initViewBinding() {
        binding = ActivityIresettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setupUI reads binding, which must already be inflated or the lateinit access throws.
        setupUI()
        setupListeners()

        // Triggers the list load whose observer callback fills the spinner.
        viewModel.fetch()
    }

    private fun setupUI() {
        supportActionBar?.title = getString(R.string.settings_title)
        binding.environmentsSpinner.onItemSelectedListener = this

        binding.run {
            // The slider works in thousandths: a threshold of 0.35 becomes progress 350 and is
            // shown as "0.35", and toInt truncates, so 0.3456 becomes 345.
            thresholdSlider.max = 1000
            thresholdSlider.progress = (StandaLoneModule.instance.detectionThreshold * 1000).toInt()
            thresholdValueTextView.text = (thresholdSlider.progress / 1000f).toString()
        }
    }

    fun bindEnvironmentsList(environments: List<Environment>) {
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, environments.map { it.name })
        binding.environmentsSpinner.adapter = adapter
        // indexOfFirst gives -1 when no entry matches both the name and the url of the current
        // environment.
        binding.environmentsSpinner.setSelection(this.viewModel.getIndexCurrentEnvironment(environments))
    }

    private fun setupListeners() {
        binding.run {
            applyButton.setOnClickListener {
                val saveChanges = viewModel.saveChanges()
                // The threshold is stored whether or not the environment change was saved
                StandaLoneModule.instance.detectionThreshold = thresholdSlider.progress.toFloat() / 1000.0f
                // On a failed or skipped save the screen stays open with no message.
                if (saveChanges){
                    Toast.makeText(this@IRESettingsActivity, "Done!", Toast.LENGTH_SHORT).show()
                    onBackPressed()
                }
            }

            thresholdSlider.setOnSeekBarChangeListener(
                object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(p0: SeekBar?, p1: Int, p2: Boolean) {
                        // p0!! throws if the callback arrives without a seek bar, and progress
                        // 1000 shows as "1.0".
                        thresholdValueTextView.text = (p0!!.progress.toFloat() / 1000).toString()
                    }

                    override fun onStartTrackingTouch(p0: SeekBar?) { }

                    override fun onStopTrackingTouch(p0: SeekBar?) { }

                }
            )
        }

    }

    override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
        // The position indexes the list the adapter was built from.
        this.viewModel.onChange(position)
    }

    override fun onNothingSelected(p0: AdapterView<*>?) {
        //do nothing
    }

    companion object {
        /**
         * Launches the screen with a plain explicit intent and no extras.
         */
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, IRESettingsActivity::class.java))
        }
    }

}

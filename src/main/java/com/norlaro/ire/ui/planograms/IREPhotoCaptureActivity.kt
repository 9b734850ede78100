/*
 * An activity shell that takes an IRECameraViewModel from Koin and declares a binding field, while
 * its view-binding and observer hooks do nothing.
 */
package com.norlaro.ire.ui.planograms

import com.norlaro.ire.databinding.ActivityIrephotoCaptureBinding
import com.norlaro.ire.ui.base.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class IREPhotoCaptureActivity : BaseActivity() {
    private lateinit var binding: ActivityIrephotoCaptureBinding

    private val viewModel: IRECameraViewModel by viewModel()

    override fun initViewBinding() {
    }

    override fun observeViewModel() {
    }

}

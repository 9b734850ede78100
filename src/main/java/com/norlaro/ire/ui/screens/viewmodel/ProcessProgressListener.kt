package com.norlaro.ire.ui.screens.viewmodel

/**
 * Posts the processing stage and progress to the view model; classify runs off the main thread.
 */
class ProcessProgressListener(private val viewModel: IREPlanogramProcessorViewModel) : ProgressListener {

    override fun updateStage(stage: String) = viewModel.processingStage.postValue(stage)

    override fun updateProgress(progress: Float) = viewModel.processingProgress.postValue(progress)
}

/*
 * Callback for reporting a named stage and a numeric progress value.
 */
package com.norlaro.ire.ui.screens.viewmodel

interface ProgressListener {

    fun updateStage(stage: String)

    fun updateProgress(progress: Float)
}

/*
 * Holds model and label URLs parsed by Gson; extraLabelsUrl and noiseLabels use their own property
 * names as JSON keys.
 */
package com.norlaro.ire.data.dto.planograms

import com.google.gson.annotations.SerializedName

data class ModelResponse(
    @SerializedName("modelUrl")
    val url: String,
    @SerializedName("labelsUrl")
    val labelUrl: String,
    @SerializedName("extraModelUrl")
    val extraUrl: String,
    val extraLabelsUrl: String,
    val noiseLabels: List<String> = emptyList()
)

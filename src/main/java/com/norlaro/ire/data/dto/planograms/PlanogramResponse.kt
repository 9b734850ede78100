/*
 * Describes one planogram as Gson parses it, mapping id, name and type from planogram-prefixed
 * keys and nesting its categories and model.
 */
package com.norlaro.ire.data.dto.planograms

import com.google.gson.annotations.SerializedName

data class PlanogramResponse(
    @SerializedName("planogramId")
    val id: String,
    @SerializedName("planogramName")
    val name: String,
    val extra: String,
    @SerializedName("planogramType")
    val type: String,
    val categories: List<CategoriesResponse> = emptyList(),
    val model: ModelResponse
)

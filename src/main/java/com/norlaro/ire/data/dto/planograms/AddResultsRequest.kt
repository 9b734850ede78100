/*
 * Bundles an endpoint, a token and the planogram results for Gson, which writes the payload under
 * the JSON key data.
 */
package com.norlaro.ire.data.dto.planograms

import com.google.gson.annotations.SerializedName
import com.norlaro.ire.domain.entities.PlanogramResults

data class AddResultsRequest(
    @SerializedName("endPoint")
    val endPoint: String,
    @SerializedName("token")
    val token: String,
    @SerializedName("data")
    val payload: PlanogramResults
)

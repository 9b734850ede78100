/*
 * Carries the endpoint and token for a planograms request under JSON keys of the same names.
 */
package com.norlaro.ire.data.dto.planograms

import com.google.gson.annotations.SerializedName

data class PlanogramsRequest(
    @SerializedName("endPoint")
    val endPoint: String,
    @SerializedName("token")
    val token: String,
)

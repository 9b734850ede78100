/*
 * Gson request body: an endpoint and a token, plus a payload serialized under the JSON key "data".
 */
package com.norlaro.ire.data.dto.planograms

import com.google.gson.annotations.SerializedName

data class SignedURLRequest (
    @SerializedName("endPoint")
    val endPoint: String,
    @SerializedName("token")
    val token: String,
    @SerializedName("data")
    val payload: Payload,
)

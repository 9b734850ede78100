/*
 * Retrofit suspend API for planogram data. getAll, signedUrl and addResult all POST to the same
 * relative "mobile" endpoint and differ only by request body type, while the model download and
 * image upload use absolute URLs passed in by the caller.
 */
package com.norlaro.ire.data.remote.apis

import com.norlaro.ire.data.dto.planograms.AddResultsRequest
import com.norlaro.ire.data.dto.planograms.PlanogramsRequest
import com.norlaro.ire.data.dto.planograms.SignedURLRequest
import com.norlaro.ire.data.dto.planograms.SignedURLResponse
import com.norlaro.ire.domain.entities.Planograms
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Streaming
import retrofit2.http.Url

interface IREPlanogramsApi {
    companion object {
        const val ENDPOINT = "mobile"
    }

    @POST(ENDPOINT)
    suspend fun getAll(@Body requestBody: PlanogramsRequest?): Response<Planograms>

    @GET
    @Streaming
    suspend fun getModelFileFromServer(@Url urlString: String): Response<ResponseBody>

    @POST(ENDPOINT)
    suspend fun signedUrl(@Body requestBody: SignedURLRequest?): Response<SignedURLResponse>

    @PUT
    suspend fun putImage(
        @Url urlS3: String,
        @Body requestBody: RequestBody?
    ): Response<ResponseBody>

    @POST(ENDPOINT)
    suspend fun addResult(@Body requestBody: AddResultsRequest?): Response<ResponseBody>
}

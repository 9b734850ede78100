/*
 * Builds the Retrofit instance for the currently selected environment's base URL, converting JSON
 * with Gson. Its OkHttp client pairs RefreshAuthenticator, which retries rejected requests with a
 * new token, and RedirectInterceptor, which logs out when a 401 still comes back.
 */
package com.norlaro.ire.data.remote

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.norlaro.ire.data.local.IREEnvironmentLocalSource
import com.norlaro.ire.data.repository.IREAuthAppRepository
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {
    private const val SERVER_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ"

    fun getRetrofit(
        ireEnvironmentLocalSource: IREEnvironmentLocalSource,
        authRepository: IREAuthAppRepository,
        context: Context
    ): Retrofit {
        // The environment is read once here, so a later environment switch needs a new Retrofit
        // instance.
        val environment = ireEnvironmentLocalSource.currentEnvironment()
        val client = getClient(authRepository,context)
        return Retrofit.Builder()
            .baseUrl(environment.url)
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
    }

    private fun getGsonBuilder(): Gson = GsonBuilder()
        .setDateFormat(SERVER_DATE_FORMAT)
        .create()

    private fun getClient(
        authRepository: IREAuthAppRepository,
        context: Context
    ): OkHttpClient {
        return OkHttpClient().newBuilder().apply {
            authenticator(RefreshAuthenticator(authRepository,context))
            // As an application interceptor this wraps OkHttp's retry and authentication step, so
            // it sees the response after any token retry.
            addInterceptor(RedirectInterceptor(authRepository,context))
        }.build()
    }
}

/*
 * Passes each request through unchanged. When the final response is 401, it logs out through the
 * auth repository and opens the login activity as a new task with the old task cleared, but it
 * still returns the 401 response to the caller.
 */
package com.norlaro.ire.data.remote

import android.content.Context
import android.content.Intent
import com.norlaro.ire.data.repository.IREAuthAppRepository
import com.norlaro.ire.ui.login.IRELoginActivity
import okhttp3.Interceptor
import okhttp3.Response

class RedirectInterceptor(
    private val authRepository: IREAuthAppRepository,
    private val context: Context,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        request =
            request.newBuilder().build()

        val response = chain.proceed(request)

        // The authenticator runs deeper in the OkHttp chain, so this check only sees a 401 that it
        // declined to retry.
        if (response.code == 401) {
            authRepository.logOut()
            IRELoginActivity.startActivity(
                context,
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
        }

        return response
    }
}

/*
 * OkHttp calls this authenticator when a request is rejected for authentication. If the request
 * went to a known environment, it gets a fresh token from the auth repository, writes it into the
 * JSON body's "token" field, saves it through StandaLoneModule and returns the rewritten request
 * for OkHttp to resend. Every other path returns null, which makes OkHttp give up and deliver the
 * original response, and so do exceptions, which are swallowed.
 */
package com.norlaro.ire.data.remote

import android.content.Context
import com.google.firebase.auth.GetTokenResult
import com.norlaro.ire.data.local.IREEnvironmentLocal
import com.norlaro.ire.data.repository.IREAuthAppRepository
import com.norlaro.ire.module.StandaLoneModule
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.Route
import okio.Buffer
import org.json.JSONObject

class RefreshAuthenticator(
    private val authRepository: IREAuthAppRepository,
    private val context: Context
) : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        // Without a route there is no host to check against the environments, so no retry is
        // attempted.
        if (route == null) return null
        if (occurredInOurEnvironments(route)) {
            try {
                val tokenResult = getTokenResult() ?: return null
                val newToken = tokenResult.token ?: ""
                // If the refreshed token equals the stored one, retrying would only resend the
                // same credentials, so null ends the retry loop.
                return if (newToken != StandaLoneModule.instance.getUserToken(context)){
                    val body = updateBody(response.request, newToken)
                    if (body != null) {
                        // The token is stored only after the body rewrite succeeded, so a failed
                        // rewrite keeps the previous token.
                        StandaLoneModule.instance.setUserToken(
                            context, newToken
                        )
                        response.request.newBuilder()
                            .method(response.request.method, body)
                            .build()
                    } else {
                        null
                    }
                } else {
                    null
                }
            } catch (ignored: Exception) {
            }
        }
        return null
    }

    private fun updateBody(request: Request, newToken: String): RequestBody? {
            // The body must be a JSON object, because JSONObject throws otherwise and authenticate
            // catches that as null. For example, {"id":3,"token":"a"} becomes
            // {"id":3,"token":"b"}, and a missing "token" key is added.
            return if (request.body != null) {
                val buffer = Buffer()
                request.body!!.writeTo(buffer)
                val oldBody = buffer.readUtf8()
                // The buffer is released after reading because only the copied string is used
                // afterwards.
                buffer.clear()
                buffer.close()
                JSONObject(oldBody).put("token", newToken).toString()
                    .toRequestBody(request.body!!.contentType())
            } else {
                null
            }

    }

    private fun occurredInOurEnvironments(route: Route): Boolean {
        // An environment matches only when its url string equals the route's base URL string
        // exactly, including scheme and trailing slash.
        return IREEnvironmentLocal.getEnvironments().any { route.address.url.toString() == it.url }
    }

    /**
     * runBlocking blocks the OkHttp thread until the Firebase task completes. It yields null when
     * the repository hands back no task.
     */
    private fun getTokenResult(): GetTokenResult? = runBlocking {
        authRepository.getToken()?.await()
    }
}

/*
 * Wraps a Retrofit outcome as a success holding the body, an HTTP failure holding the error body
 * text, or a throwable's message.
 */
package com.norlaro.ire.extensions

import retrofit2.Response

sealed class APIResponse<out T> {
    class Success<out T>(response: Response<out T>) : APIResponse<T>() {
        val data = response.body()
    }
    class Failure<out T>(response: Response<out T>) : APIResponse<T>() {
        val message = response.errorBody()?.string()
    }
    class Exception<out T>(throwable: Throwable) : APIResponse<T>() {
        val message = throwable.localizedMessage
    }
}

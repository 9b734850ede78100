/*
 * Runs a Retrofit call asynchronously and reports its outcome. request enqueues the call and wraps
 * each result in an APIResponse. onSuccess, onFailure and onException run their block only for the
 * matching case and return the same response, so they can be chained.
 */
package com.norlaro.ire.extensions

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

inline fun <T> APIResponse<T>.onSuccess(onResult: (APIResponse.Success<T>) -> Unit): APIResponse<T> {
    if (this is APIResponse.Success<T>) {
        onResult(this)
    }
    return this
}

inline fun <T> APIResponse<T>.onFailure(onResult: (APIResponse.Failure<*>) -> Unit): APIResponse<T> {
    if (this is APIResponse.Failure<*>)
        onResult(this)
    return this
}
inline fun <T> APIResponse<T>.onException(onResult: (APIResponse.Exception<*>) -> Unit): APIResponse<T> {
    if (this is APIResponse.Exception<*>)
        onResult(this)
    return this
}

inline fun <T> Call<T>.request(crossinline onResult: (APIResponse<T>) -> Unit){
    this.enqueue(object : Callback<T> {

        override fun onResponse(call: Call<T>, response: Response<T>) {
            // isSuccessful covers status codes 200 to 299; any other status is still a received
            // response and becomes Failure, not Exception.
            if (response.isSuccessful) {
                onResult(APIResponse.Success(response))
            } else {
                onResult(APIResponse.Failure(response))
            }
        }

        override fun onFailure(call: Call<T>, throwable: Throwable) {
            onResult(APIResponse.Exception(throwable))
        }
    })
}
